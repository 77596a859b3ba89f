// Stand-in for AppLovin MAX's loaded ad (ad service, not rebuilt).
package com.applovin.mediation;

public interface MaxAd {
    double getRevenue();

    String getNetworkName();

    String getAdUnitId();

    String getPlacement();
}
