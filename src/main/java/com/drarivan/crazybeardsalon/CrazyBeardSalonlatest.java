/*
 * Hosts the native cocos2d-x game and drives its advertising. It loads the native library,
 * registers an NDKReciever so native messages reach this activity, and sets up Chartboost, a
 * Google Mobile Ads interstitial and two AdController instances in onCreate. The NDKReciever
 * handlers call the public ad methods here, so onCreate must have set those fields first. Each
 * lifecycle callback forwards to Chartboost after the superclass call. getY sizes the banner by
 * scaling a 960-pixel design height to the real screen.
 */
package com.drarivan.crazybeardsalon;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.dczcbrbkexrnvaqps.AdController;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;

public class CrazyBeardSalonlatest extends Cocos2dxActivity{

	/**
	 * Set again in every onResume, so it points at the most recently resumed instance of this
	 * activity.
	 */
	static Context app_context;
	private AdView adView;
	LinearLayout adLayout;
	/**
	 * Holds the intermediate percentage worked out by getY; each call overwrites it.
	 */
	float y;
	InterstitialAd interstitial;
	
	NDKReciever crossCom;
	static {
		// Runs when the class is initialised, so the native game code is loaded before any
		// instance exists.
		System.loadLibrary("cocos2dcpp");
	}
	
	private AdController leadboltinterstitial,leadboltAlert;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The receiver is registered first so that native messages can reach its handlers once the
		// game starts.
		crossCom=new NDKReciever(this);
		AndroidNDKHelper.SetNDKReciever(crossCom);
		leadboltinterstitial=new AdController(this, "YOUR_LEADBOLT_INTERSTITIAL_SECTION_ID");
		leadboltAlert=new AdController(this, "YOUR_LEADBOLT_ALERT_SECTION_ID");
		
		interstitial = new InterstitialAd(this);
		// The ad unit is set before the first loadAd call below, which the interstitial needs
		// before it can request an ad.
		interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
		// Chartboost is started and given its delegate before its onCreate hook, so the delegate
		// receives this session's events.
		Chartboost.startWithAppId(this, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
		
		Chartboost.setLoggingLevel(CBLogging.Level.ALL);	
		Chartboost.setDelegate(delegate);
		Chartboost.onCreate(this);

		AdRequest adRequest = new AdRequest.Builder().build();
		Log.d("OK","Received ad interstitial");
		
		// Preloads an interstitial so one can be ready before the game asks to show it.
		interstitial.loadAd(adRequest);
		Log.d("OK","onCreate Call");
	} 
	
	 void complain(String message) {

	      alert("Error: " + message);

	    }
	    void alert(String message) {

	      AlertDialog.Builder bld = new AlertDialog.Builder(this);
	      bld.setMessage(message);
	      bld.setNeutralButton("OK", null);

	      bld.create().show();

	    }
	
	    
	    // Logs the Chartboost interstitial events; requests and displays are always allowed.
	    private ChartboostDelegate delegate = new ChartboostDelegate() {
	    	
	        public boolean shouldRequestInterstitial(String location) {
	        	Log.v("log","SHOULD REQUEST INTERSTITIAL");
	            return true;
	        }
	        
	        public boolean shouldDisplayInterstitial(String location) {
	        	Log.v("log","SHOULD DISPLAY INTERSTITIAL");
	            return true;
	        }
	        
	        public void didCacheInterstitial(String location) {
	        	Log.v("log","DID CACHE INTERSTITIAL");
	        }
	        
	        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
	        	Log.v("log","DID FAIL TO LOAD INTERSTITIAL");
	        }
	        
	        public void didDisplayInterstitial(String location) {
	        	Log.v("log","DID DISPLAY INTERSTITIAL");
	        }
	        
	        
	    };
	    
	    
	

		@Override
		protected void onStart() {
			super.onStart();
			Chartboost.onStart(this);
		}
		
		@Override
	    protected void onResume() {
	        super.onResume();
	        app_context=this;
	        Chartboost.onResume(this);
	       
	    }
		
		@Override
		public void onPause() {
			super.onPause();
			Chartboost.onPause(this);
		}
		
		@Override
		public void onStop() {
			super.onStop();
			Chartboost.onStop(this);
		}
		
		@Override
	    public void onDestroy() {
			super.onDestroy();
			Chartboost.onDestroy(this);
	    }
		
		@Override
		public void onBackPressed() {
			// Chartboost returns true when it handled the press itself; only when it did not does
			// the default back handling run.
			if (!Chartboost.onBackPressed())
				super.onBackPressed();
		}
		
		
		public void startAdmob()
		{
			try {
				Log.v("log", "LoadAdMob Called");
				adLayout=new LinearLayout(this);
				// Full display width and getY(90) high; on a 1920-pixel-high screen that is 90/960
				// of 1920, or 180 pixels.
				android.widget.FrameLayout.LayoutParams adParams = new android.widget.FrameLayout.LayoutParams(getWindowManager().getDefaultDisplay().getWidth(),(int)getY(90));
				adParams.gravity = Gravity.TOP;

				adParams.leftMargin=0;
				// addContentView places the strip over the existing game view, anchored at the
				// top, instead of replacing it.
				addContentView(adLayout,adParams );
				adView = new AdView(this);
				adView.setAdSize(AdSize.BANNER);
				adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
				adLayout.setVisibility(View.VISIBLE);
				adLayout.addView(adView);
				
			

		        AdRequest adRequest = new AdRequest.Builder().build();
		        adView.loadAd(adRequest);
					Log.v("log", "AdMob Load : ANDROID");
			} catch (Exception e) {
				Log.v("log", "AdMob Not Load : ANDROID");
				e.printStackTrace();
			}
		}
		
		public void loadLeadbolt()
	    {
	        leadboltinterstitial.loadAd();
	    }
	    
	    public void loadLeadboltAlert()
	    {
	        leadboltAlert.loadAd();
	    }
	    
		 public void loadAdmobInterstitial()
		    {
		       interstitial.show();
		    }
		 
		 
		 public void initializeAdmobinterstitial()
		    {
	
		            // Requests a fresh ad into the same interstitial, so a later show has new
		            // content after the previous ad was displayed.
		            AdRequest adRequest = new AdRequest.Builder().build();
		            Log.d("OK","Received ad interstitial");
		            interstitial.loadAd(adRequest);
		    }
		 
		 
 		
		 
		 public void showChartboost()
		 {
		
			 Log.d("OK","Received ad Adbudiz");
			 // Shows a Chartboost interstitial for the location named Default; the delegate above
			 // allows every request and display.
			 Chartboost.showInterstitial("Default");
		    
		 }
		
		 // Scales a position given for a 960-pixel-high design to the actual screen height.
		 public float getY(float ypos)
		    {
		        // For ypos 480, y becomes 50 and the result is half the display height.
		        y=(ypos/960f)*100f;
		        return (y/100f)*getWindowManager().getDefaultDisplay().getHeight();

		    }
		    
		  
		    public void displayInterstitial() {
		    	// Shows only once an ad has finished loading; otherwise the call does nothing.
		    	if(interstitial.isLoaded())
		        interstitial.show();
		    }
		    
		    
	
}
