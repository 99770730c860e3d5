// Stand-in for Google Play billing's flow parameters (Google Play billing is not rebuilt here).
package com.android.billingclient.api;

public class BillingFlowParams
{
	public static class Builder
	{
		private final BillingFlowParams params = new BillingFlowParams();

		public Builder setSkuDetails(SkuDetails skuDetails)
		{
			params.skuDetails = skuDetails;
			return this;
		}

		public BillingFlowParams build()
		{
			return params;
		}
	}

	private SkuDetails skuDetails;

	public static Builder newBuilder()
	{
		return new Builder();
	}

	public SkuDetails getSkuDetails()
	{
		return skuDetails;
	}
}
