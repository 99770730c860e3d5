// Stand-in for Google Play billing's product details query (Google Play billing is not rebuilt here).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams
{
	public static class Builder
	{
		private final SkuDetailsParams params = new SkuDetailsParams();

		public Builder setSkusList(List<String> skus)
		{
			params.skus = new ArrayList<>(skus);
			return this;
		}

		public Builder setType(String skuType)
		{
			// Ignored here; the real query looks up products of this type.
			return this;
		}

		public SkuDetailsParams build()
		{
			return params;
		}
	}

	private List<String> skus = new ArrayList<>();

	public static Builder newBuilder()
	{
		return new Builder();
	}

	public List<String> getSkusList()
	{
		return skus;
	}
}
