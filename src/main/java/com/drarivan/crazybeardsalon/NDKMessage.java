/*
 * Pairs a reflected method with the JSON parameters passed to it.
 */
package com.drarivan.crazybeardsalon;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class NDKMessage
{
	public JSONObject methodParams;
	public Method methodToCall;
}
