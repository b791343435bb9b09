/*
 * Carries out requests from the native game on the Android side: the activity registers one
 * instance with AndroidNDKHelper, and each public method takes a JSONObject of parameters. Most
 * methods forward to ad methods on the owning CrazyBeardSalonlatest. The others save the game's
 * image, open a link taken from the parameters, or ask whether to play again and report the answer
 * back through AndroidNDKHelper. The constructor decides once whether external storage is mounted
 * and creates the save folder, and savePhoto relies on that flag.
 */
package com.drarivan.crazybeardsalon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class NDKReciever
{
	 private boolean isSdCardAvailable; 
	 private String FilePathTemp;
	Button button;
	private String toastString;
	Handler delayHandler ;
	LinearLayout adLayout;
	CrazyBeardSalonlatest context;
	ImageView image;
	ImageView adCrossButtonAdMob;
	
	float y;
	public NDKReciever(CrazyBeardSalonlatest mainActivityRef)
	{
		context = mainActivityRef;
		// Checked only once, here; savePhoto uses this flag instead of checking again, and
		// FilePathTemp stays null when storage is not mounted.
		isSdCardAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if (isSdCardAvailable) 
		{
			FilePathTemp = "/mnt/sdcard/CrazyBeardSalon";
			File folderTemp = new File(FilePathTemp);
			// mkdirs also creates missing parent folders; its result is not checked, so a failed
			// creation only shows up later as a failed save.
			folderTemp.mkdirs();
		}
	}

	// Copies the game's gallery image to the SD card as a JPEG.
	public void savePhoto(JSONObject prms) 
	{
		if (isSdCardAvailable)
		{
			
				// If this PNG is missing or cannot be decoded, decodeFile yields null, compress
				// then throws, and the catch below reports the failure.
				Bitmap imageBitmap = BitmapFactory.decodeFile("/data/data/com.drarivan.crazybeardsalon/files/GalleryImageName.png");	
			    String fname="kid.jpg";
					File fileTemp = new File(FilePathTemp, fname);
					// The file name is fixed, so each save replaces the previous photo.
					if (fileTemp.exists()) 
					{
						fileTemp.delete();
					}	

					try (FileOutputStream out = new FileOutputStream(fileTemp)) {
						// Quality is 90 out of 100; a false result is turned into an exception so
						// the catch path treats it like a write error.
						if (!imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out))
							throw new java.io.IOException("JPEG not written");
						out.flush();
						
					} catch (Exception e) 
					{
						e.printStackTrace();
						// Removes the partly written file so that no broken JPEG is left behind.
						fileTemp.delete();
						toastString = "Photo could not be saved.";
						showToast();
					}
							
		} else 
		{
			toastString = "SD Card not found.";
			showToast();
		}

	}


	private void showToast()
	{
		// Reads the shared toastString field, so callers set it immediately before calling.
		Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
	}
	
	
	
	
	public void loadMoreApp(JSONObject prms)
	{
		Log.v("log", "LoadmoreApp Called");
		String params = null;
		try 
		{
			// The bundleid value is parsed as a URI and opened with ACTION_VIEW, so it must be a
			// full link rather than a bare package name.
			params = prms.getString("bundleid");

		} catch (JSONException e)
		{
			e.printStackTrace();
		}

		Uri uri = Uri.parse(params);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		context.startActivity(intent);
		
	}
	
	
	
	
	// Scales a position given for a 960-pixel-high design to the actual screen height.
	public float getY(float ypos)
	{
		// Same scaling as the activity's getY: ypos 240 gives y of 25 and a result of a quarter of
		// the display height.
		y=(ypos/960f)*100f;
		return (y/100f)*context.getWindowManager().getDefaultDisplay().getHeight();
		
	}
	public void restartAlert(JSONObject prms)
	{
		AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
		 	builder1.setTitle("Crazy Beard Salon");
		    builder1.setMessage("Do You want to Play Again?");
			// Cancelable, so dismissing the dialog with back sends neither message.
			builder1.setCancelable(true);
			builder1.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
					public void onClick(	DialogInterface dialog, int id){
					// Yes sends restartAlertCallBack with no parameters back to the native side;
					// No sends backButtonCall instead.
					AndroidNDKHelper.SendMessageWithParameters("restartAlertCallBack", null);
					dialog.cancel();
				}
			});
			builder1.setNegativeButton("No",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					AndroidNDKHelper.SendMessageWithParameters("backButtonCall", null);

					dialog.cancel();
				}
			});
		AlertDialog  alert11 = builder1.create();
		alert11.show();
	}
	
	
	
	public void loadAdMob(JSONObject prms)
	{
		context.startAdmob();
	}	
	
	public void loadAdmobInterstitialAction(JSONObject obj)
	{
		context.loadAdmobInterstitial();
	}
	public void initializeAdmobInterstitialAction(JSONObject obj)
	{
		context.initializeAdmobinterstitial();
	}
	
	public void startChartboost(JSONObject prms)
	{
		
		context.showChartboost();
	}
	
	
	public void loadLeadBolt(JSONObject obj)
	{
		context.loadLeadbolt();
	}
	
	public void loadAlertLeadBolt(JSONObject obj)
	{
		context.loadLeadboltAlert();
	}
	
}
