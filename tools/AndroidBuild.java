/*
 * Turns the resolved AAR lists and the app's res folder into class files, generated sources and a
 * linked resource package that a plain JVM build can compile and Robolectric can load. main first
 * compares a stamp and returns early if nothing changed. Otherwise it unpacks each AAR through
 * unpack, which writes class files (passed through fixClass) and res XML (passed through fixXml)
 * and collects each library's res folder and R.txt. It then runs aapt once over the app and
 * library res folders, reads the merged R.txt through symbols, and writes one R per library
 * package and one binding class per layout. The stamp is written last.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The Android part of the Maven build, run in generate-sources (java tools/AndroidBuild.java BASE OUT FRAMEWORK_RES):
 * unpacks each AAR's classes onto the class path, links the app's and the AARs' resources with Debian's aapt,
 * writes R for the app and for each library package, generates the view binding classes from the layouts
 * and writes the test_config.properties that Robolectric reads.
 */
public class AndroidBuild {
    /**
     * Package of the app: binding classes go under APP.databinding and import its R, the
     * properties file names it, and its R is left to aapt rather than writeLibraryR.
     */
    static final String APP = "com.wz.bigbear";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";
    /** Old support-library classes that the SmartRefreshLayout 2.x AARs are compiled against, and their AndroidX names. */
    static final Map<String, String> SUPPORT = new LinkedHashMap<>();

    static {
        // Order matters because fixClass applies every pair with String.replace in turn: for
        // "Landroid/support/v4/view/ViewPager;" the first pair gives
        // "Landroidx/viewpager/widget/ViewPager;", which the broader "android/support/v4/view/"
        // prefix then no longer matches; the other way round it would land in androidx/core/view.
        String[][] pairs = {
                {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
                {"android/support/v4/view/", "androidx/core/view/"},
                {"android/support/v4/widget/", "androidx/core/widget/"},
                {"android/support/v4/content/", "androidx/core/content/"},
                {"android/support/v4/graphics/", "androidx/core/graphics/"},
                {"android/support/v4/app/", "androidx/fragment/app/"},
                {"android/support/annotation/", "androidx/annotation/"},
                {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
                {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
                {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        };
        // LinkedHashMap keeps insertion order, which is the order fixClass walks.
        for (String[] p : pairs) SUPPORT.put(p[0], p[1]);
    }

    public static void main(String[] args) throws Exception {
        // Arguments are the project base directory, the build output directory and the file handed
        // to aapt's -I as the framework to link against.
        Path base = Path.of(args[0]), out = Path.of(args[1]);
        String framework = args[2];
        Path work = out.resolve("android");
        Path res = base.resolve("src/main/res"), manifest = base.resolve("src/main/AndroidManifest.xml");
        List<String> mainAars = lines(work.resolve("aars-main.txt"));
        // An AAR listed for both main and test is dropped from the test list, so it is unpacked
        // once, into classes, and counts as a main AAR when packages collide in libraryR.
        List<String> testAars = new ArrayList<>(lines(work.resolve("aars-test.txt")));
        testAars.removeAll(mainAars);

        Path stamp = work.resolve("stamp");
        // The separator line keeps the two lists apart, so moving an AAR from one list to the
        // other changes the key.
        String key = String.join("\n", mainAars) + "\n--\n" + String.join("\n", testAars);
        // Work is skipped only when the AAR lists match the stamp's contents and nothing under
        // res, the manifest or tools is newer than the stamp; newest also reads directory times,
        // so an added or removed file counts through its folder.
        if (Files.exists(stamp) && Files.readString(stamp).equals(key)
                && newest(res, manifest, base.resolve("tools")) < Files.getLastModifiedTime(stamp).toMillis()) {
            System.out.println("[android] up to date");
            return;
        }
        Path classes = out.resolve("classes"), testClasses = out.resolve("test-classes");
        Path libRes = work.resolve("res"), gen = out.resolve("generated-sources/android");
        // Both outputs are wiped first so that resources or R classes of an AAR no longer listed
        // do not survive a rebuild; classes and test-classes are not wiped.
        deleteTree(libRes);
        deleteTree(gen);
        Files.createDirectories(gen);

        List<Path> resDirs = new ArrayList<>();
        Map<String, Path> libraryR = new TreeMap<>();
        // Main AARs go first: unpack keeps the first R.txt per package, and resDirs keeps this
        // order on the aapt command line.
        for (String aar : mainAars) unpack(Path.of(aar), classes, libRes, resDirs, libraryR);
        for (String aar : testAars) unpack(Path.of(aar), testClasses, libRes, resDirs, libraryR);

        // One aapt run links the app manifest and res with every library res folder;
        // --auto-add-overlay lets the later -S folders add resources the app lacks instead of only
        // overriding them.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", framework));
        if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
        for (Path d : resDirs) cmd.addAll(List.of("-S", d.toString()));
        // -m with -J writes the app's R.java under package folders in gen, --output-text-symbols
        // writes R.txt into work (read just below), and -F writes the linked resources.ap_ that
        // the properties point Robolectric at.
        cmd.addAll(List.of("-m", "-J", gen.toString(), "--output-text-symbols", work.toString(),
                "-F", work.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO shows aapt's own messages; a nonzero exit stops the build before anything
        // reads R.txt, and the stamp stays unwritten.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // These are the ids from the app link; library R classes take their values from here, not
        // from their own R.txt, so they agree with resources.ap_.
        Map<String, String> symbols = symbols(work.resolve("R.txt"));
        for (Map.Entry<String, Path> e : libraryR.entrySet()) {
            // The app package's R already came from aapt's -J output, and writing it here would
            // overwrite that file.
            if (!e.getKey().equals(APP)) writeLibraryR(e.getKey(), e.getValue(), symbols, gen);
        }
        if (Files.isDirectory(res.resolve("layout"))) {
            try (Stream<Path> layouts = Files.list(res.resolve("layout"))) {
                // Sorted so binding classes are written in a fixed order; only .xml files count as
                // layouts.
                for (Path layout : (Iterable<Path>) layouts.sorted()::iterator) {
                    if (layout.toString().endsWith(".xml")) writeBinding(layout, gen);
                }
            }
        }
        // Robolectric looks this file up on the test class path; absolute paths keep it valid
        // whatever directory the tests run from.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + work.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + APP + "\n");
        // Reached only after every step above has succeeded; an exception anywhere leaves the
        // previous stamp as it was.
        Files.writeString(stamp, key);
    }

    /**
     * Reads AAR paths joined by the platform path separator (':' on Unix, ';' on Windows); a
     * missing file or blank pieces give no entries, so a missing list means no AARs.
     */
    static List<String> lines(Path file) throws IOException {
        List<String> list = new ArrayList<>();
        if (Files.exists(file)) {
            for (String s : Files.readString(file).trim().split(java.io.File.pathSeparator)) {
                if (!s.isBlank()) list.add(s.trim());
            }
        }
        return list;
    }

    /**
     * Latest modification time in milliseconds among all files and directories under the roots,
     * roots included; missing roots are skipped, and none at all gives 0, which is older than any
     * stamp.
     */
    static long newest(Path... roots) throws IOException {
        long newest = 0;
        for (Path root : roots) {
            if (!Files.exists(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path f : (Iterable<Path>) s::iterator) newest = Math.max(newest, Files.getLastModifiedTime(f).toMillis());
            }
        }
        return newest;
    }

    static void deleteTree(Path root) throws IOException {
        if (!Files.exists(root)) return;
        try (Stream<Path> s = Files.walk(root)) {
            // Reverse path order puts each child before its parent (a parent path is a prefix of
            // its children's and sorts lower), so each directory is already empty when deleted.
            for (Path f : (Iterable<Path>) s.sorted((a, b) -> b.compareTo(a))::iterator) Files.delete(f);
        }
    }

    static byte[] read(InputStream in) throws IOException {
        // On a ZipInputStream this reads only the current entry, up to its end.
        return in.readAllBytes();
    }

    /** Classes go to classesDir, res/ to libRes/NAME (with the fixes Debian's aapt needs), R.txt is kept by package. */
    static void unpack(Path aar, Path classesDir, Path libRes, List<Path> resDirs, Map<String, Path> libraryR) throws IOException {
        // The AAR's file name without .aar names its folder, e.g. foo-1.0.aar gives
        // libRes/foo-1.0, which then holds res/... as laid out in the archive.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path resOut = libRes.resolve(name);
        String pkg = null;
        byte[] rTxt = null;
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // Both the main classes.jar and jars bundled under libs/ are unpacked as loose
                // files into the target class folder.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unpackJar(read(zip), classesDir);
                } else if (n.startsWith("res/")) {
                    byte[] data = read(zip);
                    // Only XML goes through fixXml; images and other files are copied byte for
                    // byte.
                    if (n.endsWith(".xml")) data = fixXml(n, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    Path f = resOut.resolve(n);
                    Files.createDirectories(f.getParent());
                    Files.write(f, data);
                } else if (n.equals("AndroidManifest.xml")) {
                    // The package is taken by regex from the text manifest; the first package
                    // attribute found is used.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(read(zip), StandardCharsets.UTF_8));
                    if (m.find()) pkg = m.group(1);
                } else if (n.equals("R.txt")) {
                    rTxt = read(zip);
                }
            }
        }
        // A library without res entries adds no -S folder.
        if (Files.isDirectory(resOut.resolve("res"))) resDirs.add(resOut.resolve("res"));
        // R.txt is kept only with a known package and nonempty content, and only for the first AAR
        // of a package, so main AARs win; it is stored beside the folder as NAME.R.txt.
        if (pkg != null && rTxt != null && rTxt.length > 0 && !libraryR.containsKey(pkg)) {
            Path r = libRes.resolve(name + ".R.txt");
            Files.createDirectories(libRes);
            Files.write(r, rTxt);
            libraryR.put(pkg, r);
        }
    }

    /**
     * Rewrites res XML as plain text by regex. In values files <id name="x"/> and <id
     * name="x"></id> both become <item type="id" name="x"/>, and an attr named android:... loses
     * its format attribute whichever of the two comes first, e.g. <attr format="color"
     * name="android:textColor"/> becomes <attr name="android:textColor"/>; only these attribute
     * orders with double quotes match, anything else passes unchanged.
     */
    static String fixXml(String name, String xml) {
        if (name.startsWith("res/values")) {
            xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"android:", "<attr name=\"android:")
                    .replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        } else if (name.startsWith("res/layout")) {
            // In layouts every "@id/ reference becomes "@+id/, so an id a layout only refers to is
            // also declared by it.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }

    static void unpackJar(byte[] jar, Path dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                // && binds tighter than ||: directories are skipped, and META-INF entries are
                // skipped except META-INF/services, which keeps ServiceLoader registrations.
                if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")) continue;
                byte[] data = read(zip);
                // Only .class files go through fixClass; other entries are written as they are,
                // and Files.write replaces a file already at the same path.
                if (n.endsWith(".class")) data = fixClass(n, data);
                Path f = dir.resolve(n);
                Files.createDirectories(f.getParent());
                Files.write(f, data);
            }
        }
    }

    /**
     * The WeChat SDK's class files are version 51 without StackMapTable, which the JVM refuses to verify: version 50
     * lets the old verifier check them. The SmartRefreshLayout classes name android.support types: their constant
     * pool strings are pointed at the AndroidX names.
     */
    static byte[] fixClass(String name, byte[] data) throws IOException {
        // Bytes 6 and 7 of a class file hold the major version big-endian, so for versions under
        // 256 byte 7 alone is it; the array is changed in place and returned.
        if (name.startsWith("com/tencent/") && data[7] == 51) {
            data[7] = 50;
            return data;
        }
        // Only classes under com/scwang/ get their constant pool rewritten; all others pass
        // through untouched.
        if (!name.startsWith("com/scwang/")) return data;
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(data));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Copies the magic number, then minor and major version together as one int.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // The count is one more than the number of pool slots, since entries are numbered from 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1 -> {
                    // readUTF and writeUTF use the same two-byte length plus modified UTF-8 layout
                    // as a CONSTANT_Utf8 entry, so a replaced string gets a new length prefix; the
                    // pool can grow or shrink, which is why the class is copied into a new stream.
                    String s = in.readUTF();
                    for (Map.Entry<String, String> e : SUPPORT.entrySet()) s = s.replace(e.getKey(), e.getValue());
                    out.writeUTF(s);
                }
                // Integer and Float: four bytes.
                case 3, 4 -> out.writeInt(in.readInt());
                // Long and Double hold eight bytes and, by the class file format, take two pool
                // slots, hence the extra i++.
                case 5, 6 -> {
                    out.writeLong(in.readLong());
                    i++;
                }
                // Class, String, MethodType, Module and Package: one two-byte index.
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                // Fieldref, Methodref, InterfaceMethodref, NameAndType, Dynamic and InvokeDynamic:
                // two two-byte values, copied as one int.
                case 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                // MethodHandle: a one-byte kind and a two-byte index.
                case 15 -> {
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                }
                // An unknown tag leaves the entry's length unknown, so the rest of the pool cannot
                // be read and the build stops.
                default -> throw new IOException("constant pool tag " + tag + " in " + name);
            }
        }
        // Everything after the pool refers to it by index only, so it is copied unchanged.
        in.transferTo(out);
        out.flush();
        return bytes.toByteArray();
    }

    /** "type name" to value, from aapt's R.txt. */
    static Map<String, String> symbols(Path rTxt) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // A line such as "int id title VALUE" splits, with a limit of 4, into type, class,
            // name and value, giving the key "id title"; the limit keeps an int[] value in braces
            // whole. Shorter lines are skipped.
            String[] f = line.split(" ", 4);
            if (f.length == 4) map.put(f[1] + " " + f[2], f[3]);
        }
        return map;
    }

    /** A library's R holds the names of its own R.txt with the ids that the app's linking gave them. */
    static void writeLibraryR(String pkg, Path rTxt, Map<String, String> symbols, Path gen) throws IOException {
        // TreeMap orders the nested classes (attr, id, styleable and so on) by name; fields within
        // each keep the library R.txt's order.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            String value = symbols.get(f[1] + " " + f[2]);
            // Names the app link did not produce are left out of the library R.
            if (value == null) continue;
            types.computeIfAbsent(f[1], t -> new StringBuilder())
                    .append("        public static final ").append(f[0]).append(' ').append(f[2]).append(" = ")
                    .append(f[0].equals("int[]") ? "new int[] " + value : value).append(";\n");
        }
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet()) {
            java.append("    public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("    }\n");
        }
        java.append("}\n");
        // Written under gen by package path, e.g. a.b.c goes to a/b/c/R.java.
        Path f = gen.resolve(pkg.replace('.', '/') + "/R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, java);
    }

    /**
     * Drops each underscore and capitalises the character after it, with upper deciding the first:
     * "activity_main" with true gives ActivityMain, "btn_ok" with false gives btnOk; doubled or
     * trailing underscores leave nothing behind.
     */
    static String camel(String s, boolean upper) {
        StringBuilder b = new StringBuilder();
        boolean up = upper;
        for (char c : s.toCharArray()) {
            if (c == '_') {
                up = true;
            } else {
                b.append(up ? Character.toUpperCase(c) : c);
                up = false;
            }
        }
        return b.toString();
    }

    static String viewType(String tag) {
        // A tag with a dot is taken as a full class name; bare tags go to android.view for these
        // four, android.webkit for WebView and android.widget otherwise, e.g. Button gives
        // android.widget.Button.
        if (tag.contains(".")) return tag;
        return switch (tag) {
            case "View", "ViewStub", "SurfaceView", "TextureView" -> "android.view." + tag;
            case "WebView" -> "android.webkit.WebView";
            default -> "android.widget." + tag;
        };
    }

    /** What Android's view binding makes of a layout: a field per id, typed by its tag; an include gives its binding. */
    static void writeBinding(Path layout, Path gen) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Element root = f.newDocumentBuilder().parse(layout.toFile()).getDocumentElement();
        // Layouts marked tools:viewBindingIgnore="true" and those whose root is merge get no
        // binding class.
        if ("true".equals(root.getAttributeNS(TOOLS_NS, "viewBindingIgnore")) || root.getTagName().equals("merge")) return;
        String file = layout.getFileName().toString().replace(".xml", "");
        // e.g. activity_main.xml gives ActivityMainBinding in the APP.databinding package.
        String cls = camel(file, true) + "Binding";
        String rootType = viewType(root.getTagName());
        // LinkedHashMap keeps document order, which sets field, constructor parameter and
        // constructor argument order alike; a fourth element marks an id on the root element.
        Map<String, String[]> fields = new LinkedHashMap<>(); // field -> {id, type, include binding or null}
        collect(root, fields, true);

        StringBuilder j = new StringBuilder();
        j.append("// Generated by tools/AndroidBuild.java from res/layout/").append(file).append(".xml\n");
        j.append("package ").append(APP).append(".databinding;\n\n");
        j.append("import android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n");
        j.append("import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n");
        j.append("import androidx.viewbinding.ViewBinding;\nimport androidx.viewbinding.ViewBindings;\nimport ").append(APP).append(".R;\n\n");
        j.append("public final class ").append(cls).append(" implements ViewBinding {\n");
        j.append("  @NonNull\n  private final ").append(rootType).append(" rootView;\n\n");
        for (Map.Entry<String, String[]> e : fields.entrySet()) {
            j.append("  @NonNull\n  public final ").append(e.getValue()[1]).append(' ').append(e.getKey()).append(";\n\n");
        }
        j.append("  private ").append(cls).append("(@NonNull ").append(rootType).append(" rootView");
        for (Map.Entry<String, String[]> e : fields.entrySet()) j.append(", @NonNull ").append(e.getValue()[1]).append(' ').append(e.getKey());
        j.append(") {\n    this.rootView = rootView;\n");
        for (String field : fields.keySet()) j.append("    this.").append(field).append(" = ").append(field).append(";\n");
        j.append("  }\n\n  @Override\n  @NonNull\n  public ").append(rootType).append(" getRoot() {\n    return rootView;\n  }\n\n");
        j.append("  @NonNull\n  public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater) {\n")
                .append("    return inflate(inflater, null, false);\n  }\n\n");
        // The view is always inflated without attaching and added afterwards when asked, so
        // inflate returns the layout's own root for bind instead of the parent.
        j.append("  @NonNull\n  public static ").append(cls)
                .append(" inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {\n")
                .append("    View root = inflater.inflate(R.layout.").append(file).append(", parent, false);\n")
                .append("    if (attachToParent) {\n      parent.addView(root);\n    }\n    return bind(root);\n  }\n\n");
        j.append("  @NonNull\n  public static ").append(cls).append(" bind(@NonNull View rootView) {\n");
        // Constructor arguments: rootView cast to the root element's type, then each field in map
        // order, matching the parameter list written above.
        StringBuilder args = new StringBuilder("(" + rootType + ") rootView");
        if (!fields.isEmpty()) {
            // Each lookup stores its id first, so breaking out of the labelled block leaves id
            // naming the view that was not found, for the exception message after the block.
            j.append("    int id;\n    missingId: {\n");
            for (Map.Entry<String, String[]> e : fields.entrySet()) {
                String field = e.getKey(), id = e.getValue()[0], type = e.getValue()[1];
                boolean include = e.getValue()[2] != null;
                boolean isRoot = e.getValue()[2] == null && e.getValue().length > 3;
                j.append("      id = R.id.").append(id).append(";\n");
                // An id on the root element itself is served by casting rootView rather than
                // searching its children.
                if (isRoot) {
                    j.append("      ").append(type).append(' ').append(field).append(" = (").append(type).append(") rootView;\n");
                } else {
                    // An include is found as a plain View under the include's id, then the binding
                    // class named from the included layout's file binds it.
                    String local = include ? field + "View" : field;
                    j.append("      ").append(include ? "View" : type).append(' ').append(local)
                            .append(" = ViewBindings.findChildViewById(rootView, id);\n");
                    j.append("      if (").append(local).append(" == null) {\n        break missingId;\n      }\n");
                    if (include) {
                        j.append("      ").append(type).append(' ').append(field).append(" = ").append(type)
                                .append(".bind(").append(local).append(");\n");
                    }
                }
                j.append('\n');
                args.append(", ").append(field);
            }
            j.append("      return new ").append(cls).append('(').append(args).append(");\n    }\n");
            j.append("    String missingId = rootView.getResources().getResourceName(id);\n")
                    .append("    throw new NullPointerException(\"Missing required view with ID: \".concat(missingId));\n");
        } else {
            // Without ids there is nothing to look up, so bind only checks rootView for null.
            j.append("    if (rootView == null) {\n      throw new NullPointerException(\"rootView\");\n    }\n");
            j.append("    return new ").append(cls).append('(').append(args).append(");\n");
        }
        j.append("  }\n}\n");
        Path out = gen.resolve(APP.replace('.', '/') + "/databinding/" + cls + ".java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, j);
    }

    /**
     * Walks the tree depth-first in document order; the first element seen with a given field name
     * keeps it, later ones are ignored. An include's layout attribute is read without a namespace,
     * and its children are not walked. Only the top call passes isRoot true.
     */
    static void collect(Element e, Map<String, String[]> fields, boolean isRoot) {
        String id = e.getAttributeNS(ANDROID_NS, "id");
        if (id.startsWith("@+id/") || id.startsWith("@id/")) {
            // e.g. @+id/btn_ok gives the name btn_ok, used for R.id, and the field btnOk.
            String name = id.substring(id.indexOf('/') + 1);
            String field = camel(name, false);
            if (!fields.containsKey(field)) {
                if (e.getTagName().equals("include")) {
                    String layout = e.getAttribute("layout").replace("@layout/", "");
                    fields.put(field, new String[]{name, APP + ".databinding." + camel(layout, true) + "Binding", layout});
                } else if (isRoot) {
                    fields.put(field, new String[]{name, viewType(e.getTagName()), null, "root"});
                } else {
                    fields.put(field, new String[]{name, viewType(e.getTagName()), null});
                }
            }
        }
        if (e.getTagName().equals("include")) return;
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element child) collect(child, fields, false);
        }
    }
}
