// Stand-in for AppLovin MAX's reward (ad service, not rebuilt).
package com.applovin.mediation;

public interface MaxReward {
}
