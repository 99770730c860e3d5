// Stand-in for Google Mobile Ads' response info (the ad network is not rebuilt here): it names the class that served the ad.
package com.google.android.gms.ads;

public class ResponseInfo
{
	private final String adapterClassName;

	public ResponseInfo(Object servedBy)
	{
		// Names the ad object's own class rather than a mediation adapter.
		adapterClassName = servedBy.getClass().getName();
	}

	public String getMediationAdapterClassName()
	{
		return adapterClassName;
	}
}
