// Stand-in for Baidu search's ReverseGeoCodeResult (library not served). The app asks for no
// reverse look-ups, so the stand-in never makes one.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
