// Stand-in for AppLovin's SDK configuration (the ad network is not rebuilt here): the type that initializeSdk hands back.
package com.applovin.sdk;

public class AppLovinSdkConfiguration
{
}
