package com.drarivan.crazybeardsalon;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import org.json.JSONObject;

/**
 * Carries messages between the native game and NDKReciever. A message is the JSON text
 * {"calling_method_name": NAME, "calling_method_params": {...}}.
 */
public class AndroidNDKHelper
{
	private static Object reciever;
	private static Handler handler;

	// Implemented by the native game library.
	private static native void CPPNativeCallHandler(String json);

	public static void SetNDKReciever(Object callReciever)
	{
		reciever = callReciever;
		// The handler is bound to the main looper, so receiver methods always run on the UI thread
		// whichever thread sent the message. A message that arrives before this is called hits a
		// null receiver and is dropped.
		handler = new Handler(Looper.getMainLooper())
		{
			@Override
			public void handleMessage(Message msg)
			{
				NDKMessage message = (NDKMessage) msg.obj;
				try
				{
					// A throwing receiver method comes back as an InvocationTargetException and is
					// only logged, so later messages still run.
					message.methodToCall.invoke(reciever, message.methodParams);
				} catch (Exception e)
				{
					Log.e("AndroidNDKHelper", "Failed: " + message.methodToCall.getName(), e);
				}
			}
		};
	}

	// Called by the native game from its own thread; the receiver's method runs on the UI thread.
	public static void RecieveCppMessage(String json)
	{
		try
		{
			JSONObject obj = new JSONObject(json);
			NDKMessage message = new NDKMessage();
			// The method must be public and take exactly one JSONObject. An unknown name throws
			// here, so the message is dropped before it is queued.
			message.methodToCall = reciever.getClass().getMethod(obj.getString("calling_method_name"), JSONObject.class);
			// The method gets null when the params are absent or not an object.
			message.methodParams = obj.optJSONObject("calling_method_params");
			handler.obtainMessage(0, message).sendToTarget();
		} catch (Exception e)
		{
			Log.e("AndroidNDKHelper", "Dropped: " + json, e);
		}
	}

	public static void SendMessageWithParameters(String methodName, JSONObject params)
	{
		try
		{
			JSONObject obj = new JSONObject();
			obj.put("calling_method_name", methodName);
			// A null params removes the key, so the text sent is just
			// {"calling_method_name":NAME}.
			obj.put("calling_method_params", params);
			CPPNativeCallHandler(obj.toString());
		} catch (Exception e)
		{
			Log.e("AndroidNDKHelper", "Not sent: " + methodName, e);
		}
	}
}
