// Stand-in for the Chartboost SDK's errors; the stand-in SDK never fails, so it has none.
package com.chartboost.sdk.Model;

public class CBError {
	public enum CBImpressionError {
	}
}
