package com.wz.bigbear.Util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** BD-09 -> WGS-84 as the app sends points (MapGo.GoLat): {lat, lng}. */
public class MyGPSUtilTest {

    @Test
    public void bd09ToWgs84MatchesKnownValues() {
        // BD-09 (39.915, 116.404) -> GCJ-02 (39.90865673957631, 116.39762729119315) -> WGS-84
        double[] wgs = MapGo.GoLat(39.915, 116.404);
        assertEquals(39.907253214522164, wgs[0], 1e-9);
        assertEquals(116.3913836995125, wgs[1], 1e-9);
    }
}
