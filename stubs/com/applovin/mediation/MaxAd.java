// Stand-in for an AppLovin MAX ad; none is ever loaded here.
package com.applovin.mediation;

public interface MaxAd {
}
