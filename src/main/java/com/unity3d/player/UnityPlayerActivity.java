/*
 * Hosts the Unity player view and connects the game to Android services: mobile ads, Google Play
 * billing, Firebase analytics and messaging, in-app review, store and Facebook links, and sharing.
 * The game calls the public methods such as ShowAD, LoadAD, StartPay, ResetPay and FireBaseEvent,
 * and results go back through UnityPlayer.UnitySendMessage to methods on the "GameController"
 * object, such as ShowADSuccessful, ShowADFail, ShowPaySuccess, ShowResetPaySuccess and
 * ShowPayFail. All state is reached through the static THIS, and ad callbacks mostly switch to the
 * UI thread with runOnUiThread before they touch it. onCreate must run first because it sets THIS,
 * builds billingClient and starts ad initialization. ShowAD does nothing until the
 * ad-initialization callback sets isInitedAd.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.unity3d.ads.metadata.MetaData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Being a LifecycleObserver lets the annotated onStart also run on process-wide start events, so
 * an app-open ad can be shown whenever the app comes back to the foreground.
 */
public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents, LifecycleObserver {

	/**
	 * Single log tag used by almost every Log call here; the review flow and handleError log under
	 * their own tags.
	 */
	static final String TAG = "8089";

	/**
	 * Built once in onCreate with the purchase listener; StartPay and ResetPay call
	 * startConnection on this same client each time they run.
	 */
	public BillingClient billingClient;

	/**
	 * Set first thing in onCreate; every bridge method and callback reads and writes state through
	 * it, so any call that arrives before onCreate runs meets a null reference.
	 */
	public static UnityPlayerActivity THIS = null;

	/**
	 * Becomes true only inside the MobileAds initialization callback; ShowAD returns at once while
	 * it is false, which also blocks the banner creation that LoadAD requests.
	 */
	public boolean isInitedAd = false;

	/**
	 * Holds the name ShowAD was last called with for an interstitial or rewarded ad, and is echoed
	 * as the argument of ShowADSuccessful or ShowADFail. A newer ShowAD call overwrites it, so a
	 * result always carries the latest name. A load failure with no show request before it sends
	 * the initial empty value.
	 */
	public String callAndroidParam = "";

	/**
	 * Each loaded full-screen ad stays here until it is dismissed; null means no ad is ready and
	 * makes ShowAD show a toast instead.
	 */
	private InterstitialAd mInterstitialAd = null;
	private RewardedAd mRewardedAd = null;
	private RewardedInterstitialAd mRewardedInterstitialAd;

	/**
	 * Banner view, created lazily by ShowAD("Baner") and kept afterwards; HideAD and ShowAD only
	 * toggle its visibility.
	 */
	private AdView mAdView = null;

	private AdView mAdviewMainScene = null;

	private AdView mAdviewFail = null;

	private LinearLayout mAdviewMainSceneLinearLayout = null;


	private LinearLayout mAdviewFailLinearLayout = null;

	private AppOpenAd appOpenAd = null;
	private AppOpenAd.AppOpenAdLoadCallback loadCallback;
	/**
	 * Epoch milliseconds of the most recent app-open ad load, 0 before the first load; it drives
	 * the four-hour freshness check.
	 */
	private long loadOpenAdTime = 0;
	/**
	 * Static, set true only when the open ad reports it is on screen and false again on dismissal,
	 * so showAdIfAvailable will not stack a second open ad.
	 */
	private static boolean isShowingOpenAd = false;
	/**
	 * ShowAD reloads a missing ad only while its counter is 0, and a successful load resets the
	 * counter to 0.
	 */
	private int retryAttemptInterstitial = 0;
	private int retryAttemptRewardAd = 0;

	private NativeAd mUnifiedNativeAd = null;
	private NativeAdView mFrameLayoutNative = null;
	private long loadNativeAdTime = 0;

	private NativeAd mUnifiedNativeAd2 = null;
	private NativeAdView mFrameLayoutNative2 = null;
	private long loadNativeAdTime2 = 0;

	/**
	 * In-load guards: true while a request is pending. LoadInterstitialAd and LoadRewardedAd
	 * return early while theirs is set, which stops duplicate requests. Load callbacks, dismissals
	 * and ResetLoadADStatus clear them.
	 */
	public boolean b_IsInterstitialAdInLoad = false;
	public boolean b_IsRewardedAdLoad = false;
	public boolean b_IsBannerAdLoad = false;
	public boolean b_IsRewardedInterstitialAdLoad = false;
	public boolean b_IsNativeAdLoad = false;
	public boolean b_IsNativeAdLoad2 = false;



	public String ADMOB_APP_ID = "ADMOB_APP_ID_PLACEHOLDER";
	/**
	 * The unit IDs below are passed, in order, to the banner AdView, InterstitialAd.load,
	 * RewardedAd.load, RewardedInterstitialAd.load and, further down, AppOpenAd.load.
	 */
	public String ADMOB_UNIT_AD_ID = "ADMOB_BANNER_UNIT_ID_PLACEHOLDER"; //横幅广告
	public String ADMOB_UNIT_INTERSTITIAL_AD_ID = "ADMOB_INTERSTITIAL_UNIT_ID_PLACEHOLDER"; //插页广告
	public String ADMOB_UNIT_REWRAD_AD_ID = "ADMOB_REWARDED_UNIT_ID_PLACEHOLDER"; //激励视频
	public String ADMOB_UNIT_REWRAD_INTER_AD_ID = "ADMOB_REWARDED_INTERSTITIAL_UNIT_ID_PLACEHOLDER"; //互动插页广告
	public String ADMOB_UNIT_NATIVE_AD_ID = "ADMOB_NATIVE_UNIT_ID_PLACEHOLDER"; //插页式原生
	public String ADMOB_UNIT_NATIVE2_AD_ID = "ADMOB_NATIVE2_UNIT_ID_PLACEHOLDER"; //插页式原生2
	public String ADMOB_UNIT_OPEN_AD_ID = "ADMOB_APP_OPEN_UNIT_ID_PLACEHOLDER"; //开屏广告

	public String ADMOB_UNIT_AD_MAIN_SCENE_ID = "ADMOB_MAIN_SCENE_UNIT_ID_PLACEHOLDER";
	public String ADMOB_UNIT_AD_NATIVE_MAIN_18_SCENE_ID = "ADMOB_NATIVE_MAIN_18_UNIT_ID_PLACEHOLDER";//主场景原生18岁
	public String ADMOB_UNIT_AD_NATIVE_FAIL_18_SCENE_ID = "ADMOB_NATIVE_FAIL_18_UNIT_ID_PLACEHOLDER";//失败原生18岁

	/**
	 * Set true only by the OnUserEarnedRewardListener. The rewarded dismissal handlers read it to
	 * choose ShowADSuccessful or ShowADFail, then reset it to false.
	 */
	public boolean isCanUserReward = false;

	private FirebaseAnalytics mFirebaseAnalytics;
	/**
	 * Result of the last successful review-flow request in StarComment.
	 */
	ReviewInfo reviewInfo;

	protected UnityPlayer mUnityPlayer;

	// Override this in your custom UnityPlayerActivity to tweak the command line arguments passed to the Unity Android Player
	// UnityPlayerActivity calls this from 'onCreate'
	// @param cmdLine the current command line arguments, may be null
	// @return the modified command line string or null
	protected String updateUnityCommandLineArguments(String cmdLine)
	{
		return cmdLine;
	}

	// Setup activity layout
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		// Assigned before anything else so that the SDK callbacks registered below can reach this
		// instance.
		THIS = this;
		// The window feature has to be requested before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		// The command line passes through the overridable hook and is written back into the
		// "unity" extra, so the player sees the adjusted value.
		String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
		getIntent().putExtra("unity", cmdLine);


		// The layout holds two frames: "game" receives the Unity view here, and "adView" later
		// receives the banner.
		setContentView(R.layout.layout);
		mUnityPlayer = new UnityPlayer(this, this);

		FrameLayout frameLayout = findViewById(R.id.game);
		frameLayout.addView(mUnityPlayer);
		mUnityPlayer.requestFocus();

		// Registering with the process lifecycle makes onStart run again on every ON_START of the
		// whole app, that is, on each return to the foreground, besides the activity's own
		// onStart. onDestroy removes this observer.
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);


		// The mediation provider is set on the AppLovin SDK before initializeSdk; the completion
		// listener is empty, so nothing here waits for it.
		AppLovinSdk.getInstance(getApplicationContext()).setMediationProvider("admob");
		AppLovinSdk.getInstance(getApplicationContext()).initializeSdk( new AppLovinSdk.SdkInitializationListener() {
			@Override
			public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
			}
		} );

		checkSdkKey();

		// When initialization completes, the code moves to the UI thread, preloads an interstitial
		// and a rewarded ad, marks ads as ready for ShowAD and starts loading an app-open ad.
		// Banners are created later, on demand.
		MobileAds.initialize( THIS, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Log.d(TAG, "MobileAds onInitializationComplete");
						THIS.LoadInterstitialAd();
						THIS.LoadRewardedAd();

						THIS.isInitedAd = true;
						THIS.b_IsNativeAdLoad = false;
						fetchAd();

					}
				});

            }
        } );

		// Consent is reported as granted, without condition, to both AppLovin and Unity Ads
		// metadata; commit() is what applies the Unity Ads value.
		AppLovinPrivacySettings.setHasUserConsent( true, getApplicationContext() );

		MetaData metaData = new MetaData( getApplicationContext() );
		metaData.set( "gdpr.consent", true );
		metaData.commit();


		// Kept for FireBaseEvent, which logs every event through it.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		// The messaging token is only logged; a failed fetch is logged as a warning and otherwise
		// ignored.
		FirebaseMessaging.getInstance().getToken()
				.addOnCompleteListener(new OnCompleteListener<String>() {
					@Override
					public void onComplete(Task<String> task) {
						if (!task.isSuccessful()) {
							Log.w(TAG, "Fetching FCM registration token failed", task.getException());
							return;
						}

						// Get new FCM registration token
						String token = task.getResult();
						Log.d(TAG, token);
					}
				});

		// Only an OK result with a non-null list is handled. Each item in the PURCHASED state is
		// consumed through handlePurchase, so pending items, user cancels and errors send nothing
		// to the game.
		PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
			@Override
			public void onPurchasesUpdated(BillingResult billingResult,
										   List<Purchase> purchases) {

				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
						&& purchases != null)
				{
					for (Purchase purchase : purchases) {
						Log.d(TAG, "onPurchasesUpdated purchase:" + purchase.getPackageName());
						Log.d(TAG, "onPurchasesUpdated PurchaseState:" + purchase.getPurchaseState());

						if (Purchase.PurchaseState.PURCHASED == purchase.getPurchaseState())
						{
							handlePurchase(purchase);
							Log.d(TAG, "GameManager ShowPaySuccess:" + purchase.getSku());
						}
					}
				}
			}
		};

		billingClient = BillingClient.newBuilder(THIS)
				.setListener(purchasesUpdatedListener)
				.enablePendingPurchases()
				.build();

	}

	/**
	 * Runs both as the activity callback and as the process ON_START observer, so the app-open ad
	 * is tried on activity start and on each return to the foreground.
	 */
	@Override
	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onStart() {
		super.onStart();
		showAdIfAvailable();
		Log.d(TAG, "onStart");

	}

	private void checkSdkKey()
	{
		// Only logs the configured AppLovin key; nothing checks its value.
		String sdkKey = AppLovinSdk.getInstance( getApplicationContext() ).getSdkKey();
		Log.w(TAG,"applovin sdkKey:" + sdkKey);
	}

	//购买成功后作用（消耗商品）
	//设置这样的属性后，用户可以购买多次相同的商品,否则商品id不能变
	public void handlePurchase(Purchase purchase)
	{
		Log.d(TAG, "start to Consume  sku:" + purchase.getSku());

		// The purchase is consumed by its token, which lets the same product be bought again.
		// ShowPaySuccess with the SKU is sent to the game only after the consume returns OK, on
		// the UI thread. A failed consume sends nothing.
		ConsumeParams consumeParams =
				ConsumeParams.newBuilder()
						.setPurchaseToken(purchase.getPurchaseToken())
						.build();

		ConsumeResponseListener listener = new ConsumeResponseListener() {
			@Override
			public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {

				final int responseCode = billingResult.getResponseCode();

				if (responseCode == BillingClient.BillingResponseCode.OK) {
					// Handle the success of the consume operation.
					Log.d(TAG, "onConsumeResponse OK!");
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							UnityPlayer.UnitySendMessage("GameController", "ShowPaySuccess", purchase.getSku());
						}
					});
				}
			}
		};

		THIS.billingClient.consumeAsync(consumeParams, listener);
	}

	@Override public void onUnityPlayerUnloaded()
	{
		// When the Unity player unloads, the task moves to the background instead of the activity
		// finishing.
		moveTaskToBack(true);
	}

	@Override public void onUnityPlayerQuitted()
	{
	}

	@Override protected void onNewIntent(Intent intent)
	{
		// Replace the launch intent so the last sent intent is the one the player sees.
		setIntent(intent);
		mUnityPlayer.newIntent(intent);
	}

	@Override protected void onDestroy ()
	{
		// The process observer is removed before the player is destroyed, so a later foreground
		// event cannot call onStart on this destroyed activity.
		ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
		mUnityPlayer.destroy();
		super.onDestroy();
	}

	@Override protected void onPause()
	{
		super.onPause();
		mUnityPlayer.pause();
	}

	@Override protected void onResume()
	{
		super.onResume();
		mUnityPlayer.resume();
	}

	@Override public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	@Override public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);

		// Only the running-critical trim level is passed on to the player, as a low-memory signal.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL)
			mUnityPlayer.lowMemory();
	}

	@Override public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Key events with ACTION_MULTIPLE go straight to the player. All others take normal
		// dispatch, which ends in the onKeyDown and onKeyUp overrides below, and those inject the
		// event too.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	@Override public boolean onKeyUp(int keyCode, KeyEvent event)   { return mUnityPlayer.injectEvent(event); }
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
	@Override public boolean onTouchEvent(MotionEvent event)        { return mUnityPlayer.injectEvent(event); }
	@Override public boolean onGenericMotionEvent(MotionEvent event)  { return mUnityPlayer.injectEvent(event); }

	public void setVibrator(final String duration) {
		Vibrator vibrator  = (Vibrator) THIS.getSystemService(Activity.VIBRATOR_SERVICE);
		// The string is parsed as a duration in milliseconds, so a non-numeric value throws
		// NumberFormatException. For example, "50" vibrates for 50 ms.
		vibrator.vibrate(Long.parseLong(duration));
	}

	public void InitAD(String param)
	{
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(THIS.isInitedAd)
				{

				}
			}
		});
	}

	/**
	 * "RemoveAd" only makes sure a rewarded ad is loading. Any other value loads whichever of the
	 * rewarded and interstitial ads is missing and asks ShowAD to create the banner. Each loader
	 * has its own in-load guard, so repeated LoadAD calls do not duplicate requests.
	 */
	public void LoadAD(String param) {
		int paramId = -1;
		switch(param)
		{
			case "RemoveAd": paramId = 0; break;
			default:paramId = -1;break;
		};

		switch (paramId)
		{
			case 0:
			{
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (THIS.mRewardedAd == null) {
							THIS.LoadRewardedAd();
						}
					}

				});
			}
			break;
			default:
			{
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(THIS.mRewardedAd == null)
						{
							THIS.LoadRewardedAd();
						}

						if(THIS.mInterstitialAd == null)
						{
							THIS.LoadInterstitialAd();
						}

						if(THIS.mAdView == null)
						{
							// Goes through ShowAD, so the banner is created only once isInitedAd
							// is true.
							THIS.ShowAD("Baner");
						}


					}
				});

			}
			break;
		}
	}

	public void ResetLoadADStatus(String param) {
		// Clears the interstitial, rewarded, rewarded-interstitial and native in-load guards, so
		// the next Load call sends a fresh request even if an earlier callback never arrived. The
		// banner flag and the second native flag are left alone.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				THIS.b_IsInterstitialAdInLoad  = false;
				THIS.b_IsRewardedAdLoad  = false;
				THIS.b_IsRewardedInterstitialAdLoad  = false;
				THIS.b_IsNativeAdLoad  = false;
			}
		});


	}

	/**
	 * Requires mAdView to be already created, given its unit ID and attached, as ShowAD case 0
	 * does. The adaptive size is set before loadAd because the ad view needs a size before it
	 * loads.
	 */
	private void loadBanner()
	{
		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		AdSize adSize = getAdSize();
		// Set the adaptive ad size to the ad view.
		THIS.mAdView.setAdSize(adSize);

		// Set an AdListener.
		THIS.mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Marked only on success; the listener has no failure handler, so a failed banner
				// load leaves this flag false and only an empty view attached.
				THIS.b_IsBannerAdLoad = true;
				Log.d(TAG, "Banner AdView onAdLoaded, adapter class name: "
						+ THIS.mAdView.getResponseInfo().getMediationAdapterClassName());
			}

			@Override
			public void onAdOpened() {
				// Code to be executed when an ad opens an overlay that
				// covers the screen.
				Log.d(TAG, "onAdOpened: ");
			}

			@Override
			public void onAdClicked() {
				// Code to be executed when the user clicks on an ad.
				Log.d(TAG, "onAdClicked: ");
			}

			@Override
			public void onAdClosed() {
				// Code to be executed when the user is about to return
				// to the app after tapping on an ad.
				Log.d(TAG, "onAdClosed: ");
			}
		});
		THIS.mAdView.loadAd(adRequest);
	}

	private AdSize getAdSize() {
		// Determine the screen width (less decorations) to use for the ad width.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// Width in dp is screen pixels divided by density, truncated. For example, 1080 px at
		// density 2.75 gives 392.7, which becomes 392 dp for the anchored adaptive banner in the
		// current orientation.
		int adWidth = (int) (widthPixels / density);

		// Get adaptive ad size and return for setting on the ad view.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(THIS, adWidth);
	}

	/**
	 * The dismissal callback is created before loading and attached only once an ad arrives. On
	 * dismissal it clears the ad, preloads the next one and always reports ShowADSuccessful, since
	 * no reward check applies to interstitials. A failed load reports ShowADFail, whether or not a
	 * show was requested.
	 */
	public void LoadInterstitialAd() {
		if(THIS.b_IsInterstitialAdInLoad)
		{
			return;
		}
		FullScreenContentCallback interstitialAdfullScreenContentCallback = new FullScreenContentCallback() {
			@Override
			public void onAdDismissedFullScreenContent() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Set the ad reference to null so you don't show the ad a second time.
						THIS.mInterstitialAd = null;
						THIS.b_IsInterstitialAdInLoad  = false;
						THIS.LoadInterstitialAd();
						UnityPlayer.UnitySendMessage("GameController", "ShowADSuccessful", THIS.callAndroidParam);
					}
				});

			}
		};

		// Set before the request so that any call arriving while it is pending returns at the
		// guard above.
		THIS.b_IsInterstitialAdInLoad  = true;
		InterstitialAd.load(THIS,THIS.ADMOB_UNIT_INTERSTITIAL_AD_ID, new AdRequest.Builder().build(),
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.

						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								THIS.retryAttemptInterstitial	   = 0;
								THIS.mInterstitialAd  = interstitialAd;
								THIS.b_IsInterstitialAdInLoad  = false;
								THIS.mInterstitialAd.setFullScreenContentCallback(interstitialAdfullScreenContentCallback);

								Log.d(TAG,"InterstitialAd onAdLoaded adapter class name:"
										+ THIS.mInterstitialAd.getResponseInfo().getMediationAdapterClassName());
							}
						});


					}
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// Handle the error
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								THIS.b_IsInterstitialAdInLoad  = false;
								UnityPlayer.UnitySendMessage("GameController", "ShowADFail", THIS.callAndroidParam);
								Log.d(TAG, "onAdFailedToLoad: mInterstitialAd");
							}
						});
					}
				});
	}

	/**
	 * Unlike the other loaders, this one does not check its in-load flag before requesting, and
	 * its load callbacks set fields directly on the calling thread. Its dismissal handler reports
	 * the result and reloads, the same way the rewarded ad does.
	 */
	public void LoadRewardedInterstitialAd()
	{
		FullScreenContentCallback rewardedInterstitialAdfullScreenContentCallback = new FullScreenContentCallback() {
			/** Called when the ad failed to show full screen content. */
			@Override
			public void onAdFailedToShowFullScreenContent(AdError adError) {
				Log.i(TAG, "onAdFailedToShowFullScreenContent");
			}

			/** Called when ad showed the full screen content. */
			@Override
			public void onAdShowedFullScreenContent() {
				Log.i(TAG, "onAdShowedFullScreenContent");
			}

			/** Called when full screen content is dismissed. */
			@Override
			public void onAdDismissedFullScreenContent() {
				// Make sure to set your reference to null so you don't
				// show it a second time.
				Log.i(TAG, "onAdDismissedFullScreenContent");
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						THIS.mRewardedInterstitialAd = null;
						THIS.b_IsRewardedInterstitialAdLoad = false;
						THIS.LoadRewardedInterstitialAd();

						// Success is reported only if the reward listener fired during this
						// showing; otherwise the game gets ShowADFail with the same name.
						if(THIS.isCanUserReward)
						{
							UnityPlayer.UnitySendMessage("GameController", "ShowADSuccessful", THIS.callAndroidParam);
						}
						else
						{
							UnityPlayer.UnitySendMessage("GameController", "ShowADFail", THIS.callAndroidParam);
						}
						THIS.isCanUserReward = false;
					}
				});
			}
		};

		THIS.b_IsRewardedInterstitialAdLoad = true;
		RewardedInterstitialAd.load(THIS,ADMOB_UNIT_REWRAD_INTER_AD_ID,
				new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
						// Handle ad loaded event here
						THIS.mRewardedInterstitialAd = rewardedInterstitialAd;
						THIS.mRewardedInterstitialAd.setFullScreenContentCallback(rewardedInterstitialAdfullScreenContentCallback);
						THIS.b_IsRewardedInterstitialAdLoad = false;
						Log.e(TAG, "RewardedInterstitialAd onAdLoaded");
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// Handle ad failed to load event here
						THIS.b_IsRewardedInterstitialAdLoad = false;
						Log.e(TAG, "RewardedInterstitialAd onAdFailedToLoad");
					}
				});

	}

	public void LoadRewardedAd()
	{
		if(THIS.b_IsRewardedAdLoad)
		{
			return;
		}
		// On dismissal the ad is cleared, a new one is requested, and the result depends on
		// isCanUserReward. Closing a rewarded ad early therefore reports ShowADFail.
		FullScreenContentCallback rewardedAdFullScreenContentCallback = new FullScreenContentCallback() {
			@Override
			public void onAdDismissedFullScreenContent() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						THIS.mRewardedAd = null;
						THIS.b_IsRewardedAdLoad = false;
						THIS.LoadRewardedAd();

						if(THIS.isCanUserReward)
						{
							UnityPlayer.UnitySendMessage("GameController", "ShowADSuccessful", THIS.callAndroidParam);
						}
						else
						{
							UnityPlayer.UnitySendMessage("GameController", "ShowADFail", THIS.callAndroidParam);
						}
						THIS.isCanUserReward = false;
					}
				});
			}
		};

		// Guard set before loading. The success and failure callbacks clear it on the UI thread,
		// so the guard check and the field updates all happen on that thread.
		THIS.b_IsRewardedAdLoad = true;
		RewardedAd.load(THIS, THIS.ADMOB_UNIT_REWRAD_AD_ID,
				new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
					@Override
					public void onAdLoaded(RewardedAd rewardedAd) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								THIS.retryAttemptRewardAd	   = 0;
								THIS.b_IsRewardedAdLoad = false;
								THIS.mRewardedAd = rewardedAd;
								THIS.mRewardedAd.setFullScreenContentCallback(rewardedAdFullScreenContentCallback);

								Log.d(TAG, "RewardedAd onAdLoaded adapter class name:"
										+ THIS.mRewardedAd.getResponseInfo().getMediationAdapterClassName());


							}
						});
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								THIS.b_IsRewardedAdLoad = false;
								Log.d(TAG, "onAdFailedToLoad: mInterstitialAd");
								// A failed background preload also reaches the game as ShowADFail,
								// carrying whatever name callAndroidParam holds at that moment.
								UnityPlayer.UnitySendMessage("GameController", "ShowADFail", THIS.callAndroidParam);

							}
						});

					}
				});
	}



	/**
	 * Names become IDs first; only "Baner", "BanerMain" and "BanerOther" change anything, and any
	 * other name leaves the screen as it is. GONE is used, not INVISIBLE, so the hidden view also
	 * gives up its layout space.
	 */
	public void HideAD(String adName) {
		int adNameId = -1;
		switch(adName)
		{
			case "Baner": adNameId = 0; break;
			case "BanerMain": adNameId = 1; break;
			case "BanerOther": adNameId = 2; break;
			case "Native": adNameId = 3; break;
			case "Native2": adNameId = 4; break;
			case "OpenAd": adNameId = 5; break;
			default:adNameId = -1;break;
		};

		switch (adNameId)
		{
			case 0:
			{
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The null check covers a banner that was never created, so HideAD is
						// harmless before any ShowAD("Baner").
						if(THIS.mAdView  != null)
						{
							THIS.mAdView.setVisibility(View.GONE);
						}
					}
				});
			}
			break;
			case 1:
			{
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(THIS.mAdviewMainSceneLinearLayout != null)
						{
							THIS.mAdviewMainSceneLinearLayout.setVisibility(View.GONE);
						}
					}
				});

			}
			break;
			case 2:
			{
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(THIS.mAdviewFailLinearLayout != null)
						{
							THIS.mAdviewFailLinearLayout.setVisibility(View.GONE);
						}
					}
				});

			}
			break;
			case 4:
			{
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});
			}
			break;
			case 5:
			{

			}
			break;
		}
	}

	/**
	 * Returns early until ads are initialized. Names then map to IDs: 0, 4 and 5 are banners, 1 is
	 * the app-open ad, 6 and 7 use the interstitial, and 8 to 31 use the rewarded ad. For example,
	 * ShowAD("Relive") gives 27, which takes the rewarded branch with callAndroidParam "Relive".
	 * Later the game gets ShowADSuccessful("Relive") if the reward was earned, or
	 * ShowADFail("Relive") if not.
	 */
	public void ShowAD(String adName) {

		if(!isInitedAd)
		{
			Log.d(TAG, "ShowAD: " + "ad is not init");
			return;
		}
		int adNameId = -1;
		switch(adName)
		{
			case "Baner": adNameId = 0; break;
			case "BanerMain": adNameId = 4; break;
			case "BanerOther": adNameId = 5; break;
			case "OpenAd": adNameId = 1; break;
			case "Native": adNameId = 2; break;
			case "Native2": adNameId = 3; break;

			case "Retry": adNameId = 6; break;
			case "Victory": adNameId = 7; break;
			case "Skip": adNameId = 8; break;
			case "ShopAD2X": adNameId = 9; break;
			case "ShopAD2Cube": adNameId = 10; break;
			case "BossReward2x": adNameId = 11; break;
			case "AddCubeFree": adNameId = 12; break;
			case "Add3Key": adNameId = 13; break;
			case "ChapterRewardBOOST20": adNameId = 14; break;
			case "ChapterReward": adNameId = 15; break;
			case "ChapterRewardMainBtn": adNameId = 16; break;
			case "SkipTask": adNameId = 17; break;
			case "WatchADInTask": adNameId = 18; break;
			case "SuperChapter": adNameId = 19; break;
			case "GetFinishDailyReward": adNameId = 20; break;
			case "RefleshDaily": adNameId = 21; break;
			case "VictoryGetX3": adNameId = 22; break;
			case "ChangeWayColor": adNameId = 23; break;
			case "ChangeName": adNameId = 24; break;
			case "ChangeHead": adNameId = 25; break;
			case "OffLineX3": adNameId = 26; break;
			case "Relive": adNameId = 27; break;
			case "LevelUpFree": adNameId = 28; break;
			case "PurchaseFree": adNameId = 29; break;
			case "BuyItemFree": adNameId = 30; break;
			case "StepAD": adNameId = 31; break;

			default:adNameId = -1;break;
		};

		switch (adNameId)
		{
			case 0:
			{
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// After the first call, the banner is only made visible again, which
						// undoes HideAD("Baner") without loading a new ad.
						if(THIS.mAdView  != null)
						{
							if(THIS.mAdView.getVisibility() != View.VISIBLE)
							{
								THIS.mAdView.setVisibility(View.VISIBLE);
							}
						}
						else
						{
							// First call: the view gets the banner unit ID and is attached to the
							// adView frame before loadBanner runs, because loadBanner reads
							// mAdView.
							THIS.mAdView = new AdView(THIS);
							FrameLayout frameLayout = THIS.findViewById(R.id.adView);
							THIS.mAdView.setAdUnitId(THIS.ADMOB_UNIT_AD_ID);
							frameLayout.addView(THIS.mAdView);
							THIS.loadBanner();

						}
					}
				});
			}
			break;

			case 4:
			{
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});
			}
			break;
			case 5:
			{
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The fail-scene layout is shown only if it exists and is currently GONE.
						if(THIS.mAdviewFailLinearLayout != null)
						{
							if(THIS.mAdviewFailLinearLayout.getVisibility() == View.GONE)
							{
								THIS.mAdviewFailLinearLayout.setVisibility(View.VISIBLE);
							}

						}
					}
				});
			}
			break;
			case 1:
			{
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Acts only when an open ad object is held. showAdIfAvailable then also
						// checks the ad's age and whether one is already showing, and loads a new
						// ad if it cannot show.
						if(THIS.appOpenAd != null) {

							THIS.showAdIfAvailable();

							// The no-argument Handler binds to the current looper, which is the UI
							// thread here, and the follow-up runs 2000 ms later.
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								public void run() {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											THIS.HideAD("OpenAd");
										}
									});
								}
							}, 2000);
						}
					}
				});
			}
			break;
			case 6://Retry
			case 7://Victory
			{
				// Written on the caller's thread before the show is posted, so the dismissal or
				// failure message can report this name.
				THIS.callAndroidParam = adName;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (THIS.mInterstitialAd != null) {
							THIS.mInterstitialAd.show(THIS);
						} else {
							// No result is sent from this branch. A reload is started only when
							// the retry counter is 0, and if that reload fails, its callback
							// reports ShowADFail.
							Toast.makeText(THIS, "Ad did not load", Toast.LENGTH_SHORT).show();
							if( THIS.retryAttemptInterstitial == 0)
							{
								THIS.LoadInterstitialAd();
							}

						}

					}
				});
			}
			break;
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			{
				THIS.callAndroidParam = adName;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (THIS.mRewardedAd != null) {
							// The listener sets the flag only when the user earns the reward; the
							// dismissal callback attached in LoadRewardedAd reads it afterwards.
							THIS.mRewardedAd.show(THIS, new OnUserEarnedRewardListener() {
								@Override
								public void onUserEarnedReward(RewardItem rewardItem) {
									THIS.isCanUserReward = true;
								}
							});
							// Runs on the UI thread right after show() returns, so a true value
							// left from an earlier ad is cleared before this ad's reward listener
							// can fire.
							THIS.isCanUserReward = false;
						} else {
							Toast.makeText(THIS, "Ad did not load", Toast.LENGTH_SHORT).show();
							if( THIS.retryAttemptRewardAd == 0)
							{
								THIS.LoadRewardedAd();
							}



						}

					}
				});
			}
			break;
		}
	}

	public void requestPayment() {

	}

	/**
	 * Only the "Google" platform is handled; productID is not read. After connecting, the code
	 * sends ShowResetPaySuccess for each owned in-app purchase in the PURCHASED state. Then it
	 * sends ShowResetPaySuccess again for every purchase-history record, whatever its state, so
	 * one SKU can reach the game twice. A disconnect or a non-OK setup sends nothing.
	 */
	public void ResetPay(String platform, String productID)
	{
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				switch (platform) {
					case "Google": {
						THIS.billingClient.startConnection(new BillingClientStateListener() {
							@Override
							public void onBillingSetupFinished(BillingResult billingResult) {
								if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
									// The BillingClient is ready. You can query purchases here.
									Log.d(TAG, "start queryPurchases");
									// This is the synchronous query, called from inside the setup
									// callback.
									Purchase.PurchasesResult queryPurchases = THIS.billingClient.queryPurchases(BillingClient.SkuType.INAPP);
									List<Purchase> purchaseList = queryPurchases.getPurchasesList();
									for (Purchase purchase : purchaseList) {
										Log.d(TAG, "queryPurchases purchase:" + purchase.getSku() + " purchaseState:" + purchase.getPurchaseState());
										if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
										{
											runOnUiThread(new Runnable()
											{
												@Override public void run()
												{
													UnityPlayer.UnitySendMessage("GameController", "ShowResetPaySuccess", purchase.getSku());
												}
											});
										}
									}

									Log.d(TAG, "start queryPurchaseHistoryAsync");
									THIS.billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP,
											new PurchaseHistoryResponseListener() {
												@Override
												public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
													if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
														for (PurchaseHistoryRecord purchaseHistoryRecord : list) {
															Log.d(TAG, "queryPurchaseHistoryAsync purchase:" + purchaseHistoryRecord.getSku() + " purchaseTime:" + purchaseHistoryRecord.getPurchaseTime());
															runOnUiThread(new Runnable()
															{
																@Override public void run()
																{
																	UnityPlayer.UnitySendMessage("GameController", "ShowResetPaySuccess", purchaseHistoryRecord.getSku());
																}
															});
														}
													}
												}
											});
								}
							}

							@Override
							public void onBillingServiceDisconnected() {
								return;
							}
						});


					}
					break;
				}
			}
		});
	}

	/**
	 * Connects on each call, then asks for details of a fixed list that holds only "remove_ad".
	 * The purchase flow starts only when productID equals a returned SKU, so any other ID quietly
	 * does nothing. The purchase result arrives later through the listener built in onCreate,
	 * which consumes it and then sends ShowPaySuccess.
	 */
	public void StartPay(String platform, String productID)   // platform = Google
	{
		Log.d(TAG, "StartPay:" + platform + " productName:" + productID);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				switch (platform)
				{
					case "Google":
					{
						THIS.billingClient.startConnection(new BillingClientStateListener()
						{
							@Override
							public void onBillingSetupFinished(BillingResult billingResult)
							{
								if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK)
								{
									// The BillingClient is ready. You can query purchases here.
									Log.d(TAG, "onBillingSetupFinished:OK");
									runOnUiThread(new Runnable()
									{
										@Override
										public void run() {
											List<String> skuList = new ArrayList<> ();
											skuList.add("remove_ad");
											SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
											params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
											THIS.billingClient.querySkuDetailsAsync(params.build(),
													(billingResult, skuDetailsList) -> {
														Log.d(TAG, "querySkuDetailsAsync:BACK");
														// Process the result.
														if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

															for (SkuDetails skuDetails : skuDetailsList) {
																Log.d(TAG, "skuDetails.getSku():" + skuDetails.getSku());
																if( productID.equals(skuDetails.getSku()))
																{
																	runOnUiThread(new Runnable()
																	{
																		@Override public void run()
																		{
																			BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
																					.setSkuDetails(skuDetails)
																					.build();

																			// The launch result is only logged; failures such as
																			// the item already being owned are not passed to the
																			// game from here.
																			int responseCode = THIS.billingClient.launchBillingFlow(THIS, billingFlowParams).getResponseCode();
																			Log.d(TAG, "responseCode:"  + responseCode);
																			if(responseCode  ==  BillingClient.BillingResponseCode.OK)
																			{
																				Log.d(TAG, "show google pay ok");
																			}
																		}
																	});


																}
															}
														}
													});

										}
									});
								}
							}
							@Override
							public void onBillingServiceDisconnected() {
								// A lost billing connection is the only failure in this flow that
								// is reported to the game, as ShowPayFail.
								runOnUiThread(new Runnable()
								{
									@Override public void run()
									{
										UnityPlayer.UnitySendMessage("GameController", "ShowPayFail", "onBillingServiceDisconnected");
									}
								});
								Log.d(TAG, "isReadyToPay failed");
								return;
							}
						});
					}
					break;
					default:
					{

					}
					break;
				}
			}
		});
	}

	private void handleError(int statusCode) {
		Log.e("loadPaymentData failed", String.format("Error code: %d", statusCode));

	}

	/**
	 * Asks the Play in-app review API for a ReviewInfo and launches the flow with it; the link
	 * argument is not read. The completion log fires whenever the launch task finishes, which does
	 * not show whether a review was left.
	 */
	public void StarComment(String link) {
				ReviewManager manager = ReviewManagerFactory.create(THIS);
				Task<ReviewInfo> request = manager.requestReviewFlow();
				request.addOnCompleteListener(task -> {
					if (task.isSuccessful()) {
						// We can get the ReviewInfo object
						reviewInfo = task.getResult();

						Task<Void> flow = manager.launchReviewFlow(THIS, reviewInfo);
						flow.addOnCompleteListener(task2 -> {
							Log.e("review", "Successful");
						});
					}
					else {
						Log.e("review", "Connection failed");
					}
				});

	}

	/**
	 * First tries the Play Store app with a market URI limited to its package. If no activity
	 * resolves, it falls back to the web store URL, and if neither resolves, nothing happens. The
	 * start goes through the application context, so FLAG_ACTIVITY_NEW_TASK is needed.
	 */
	public void GoToStore(String link)
	{
		try {
			Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + getPackageName()));
			myAppLinkToMarket.setPackage("com.android.vending");
			myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (myAppLinkToMarket.resolveActivity(getApplicationContext().getPackageManager()) != null) {
				getApplicationContext().startActivity(myAppLinkToMarket);
			} else {
				Intent myAppLinkToPlayStore = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
				myAppLinkToPlayStore.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if (myAppLinkToPlayStore.resolveActivity(getApplicationContext().getPackageManager()) != null) {
					getApplicationContext().startActivity(myAppLinkToPlayStore);
				}
			}
		} catch (ActivityNotFoundException e) { Toast.makeText(THIS, "GoogleMarket Intent not found", Toast.LENGTH_SHORT).show();}
	}

	public void GoToFriendGame(String id) {
		try {
			// Same two-step lookup as GoToStore, but for the package ID passed in instead of this
			// app's own.
			Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + id));
			myAppLinkToMarket.setPackage("com.android.vending");
			myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (myAppLinkToMarket.resolveActivity(getApplicationContext().getPackageManager()) != null) {
				getApplicationContext().startActivity(myAppLinkToMarket);
			} else {
				Intent myAppLinkToPlayStore = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id));
				myAppLinkToPlayStore.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if (myAppLinkToPlayStore.resolveActivity(getApplicationContext().getPackageManager()) != null) {
					getApplicationContext().startActivity(myAppLinkToPlayStore);
				}
			}
		} catch (ActivityNotFoundException e) { Toast.makeText(THIS, "GoogleMarket Intent not found", Toast.LENGTH_SHORT).show();}
	}

	public void GoToFaceBook(String link)
	{
		try {
			// The URI already depends on whether the Facebook app is installed. The first intent
			// targets that app; the fallback lets any handler open the same URI.
			String faceBookLink = getFacebookPageURL(link);
			Intent facebookAppLink = new Intent(Intent.ACTION_VIEW
					, Uri.parse(faceBookLink));
			facebookAppLink.setPackage("com.facebook.katana");
			facebookAppLink.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (facebookAppLink.resolveActivity(getApplicationContext().getPackageManager()) != null) {
				getApplicationContext().startActivity(facebookAppLink);
			} else {
				Intent myAppLinkToFBWWW = new Intent(Intent.ACTION_VIEW, Uri.parse(faceBookLink));
				myAppLinkToFBWWW.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				if (myAppLinkToFBWWW.resolveActivity(getApplicationContext().getPackageManager()) != null) {
					getApplicationContext().startActivity(myAppLinkToFBWWW);
				}
			}
		} catch (ActivityNotFoundException e) { Toast.makeText(THIS, "Facebook Intent not found", Toast.LENGTH_SHORT).show();}
	}

	public String getFacebookPageURL(String facebookUrl) {
		final String FACEBOOK_URL = "https://www.facebook.com/" + facebookUrl;
		final String FACEBOOK_PAGE_ID = facebookUrl;
		PackageManager packageManager = getApplicationContext().getPackageManager();
		try {
			int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
			if (versionCode >= 3002850) { //newer versions of fb app
				return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
			} else { //older versions of fb app
				return "fb://page/" + FACEBOOK_PAGE_ID;
			}
		}
		catch (PackageManager.NameNotFoundException e) {
			return FACEBOOK_URL; //normal web url
		}
	}

	/**
	 * The event is always logged under the name it was given; the mapped ID only decides which
	 * parameters fill the bundle. Unknown names, tutorial_begin and tutorial_complete are sent
	 * with an empty bundle. For example, ("level_end", "3", "true", "") sends LEVEL_NAME "3" and
	 * SUCCESS "true".
	 */
	public void FireBaseEvent(String eventName,String param1,String param2,String param3)
	{
		int eventId = -1;
		switch(eventName)
		{
			case "earn_virtual_currency": eventId = 0; break;
			case "join_group": eventId = 1; break;
			case "level_end": eventId = 2; break;
			case "level_start": eventId = 3; break;
			case "level_up": eventId = 4; break;
			case "post_score": eventId = 5; break;
			case "select_content": eventId = 6; break;
			case "spend_virtual_currency": eventId = 7; break;
			case "tutorial_begin": eventId = 8; break;
			case "tutorial_complete": eventId = 9; break;
			case "unlock_achievement": eventId = 10; break;
			default:eventId = -1;break;
		};

		Bundle params = new Bundle();

		switch (eventId)
		{
			case 0:
			{
				params.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, param1);
				params.putString(FirebaseAnalytics.Param.VALUE, param2);
			}
			break;
			case 1:
			{
				params.putString(FirebaseAnalytics.Param.GROUP_ID, param1);
			}
			break;
			case 2:
			{
				params.putString(FirebaseAnalytics.Param.LEVEL_NAME, param1);
				params.putString(FirebaseAnalytics.Param.SUCCESS, param2);
			}
			break;
			case 3:
			{
				params.putString(FirebaseAnalytics.Param.LEVEL_NAME, param1);
			}
			break;
			case 4:
			{
				params.putString(FirebaseAnalytics.Param.CHARACTER, param1);
				params.putString(FirebaseAnalytics.Param.LEVEL, param2);
			}
			break;
			case 5:
			{
				// post_score parses param1 and param3 as longs, so non-numeric strings throw
				// NumberFormatException before anything is logged.
				params.putLong(FirebaseAnalytics.Param.LEVEL, Long.parseLong(param1));
				params.putString(FirebaseAnalytics.Param.CHARACTER, param2);
				params.putLong(FirebaseAnalytics.Param.SCORE, Long.parseLong(param3));
			}
			break;
			case 6:
			{
				params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, param1);
				params.putString(FirebaseAnalytics.Param.ITEM_ID, param2);
			}
			break;
			case 7:
			{
				params.putString(FirebaseAnalytics.Param.ITEM_NAME, param1);
				params.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, param2);
				params.putString(FirebaseAnalytics.Param.VALUE, param3);
			}
			break;
			case 10:
			{
				params.putString(FirebaseAnalytics.Param.ACHIEVEMENT_ID, param1);
			}
			break;
			default:
				break;
		}
		mFirebaseAnalytics.logEvent(eventName, params);
	}

	public void onPress(String param) {

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		String msgSubject = "Choose how to share";
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, msgSubject);
		// The shared text is the caller's message, a space, then this app's Play Store web URL.
		shareIntent.putExtra(Intent.EXTRA_TEXT,  param + ' ' + "https://play.google.com/store/apps/details?id=" + getPackageName());
		shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(Intent.createChooser(shareIntent, getTitle()));
	}

	/** Request an ad */
	public void fetchAd() {
		// Have unused ad, no need to fetch another.
		if (isAdAvailable()) {
			return;
		}

		// Both branches store the ad and stamp the current time; they differ only in their log
		// line. A failed load is only logged and not retried here, so the next showAdIfAvailable
		// or fetchAd call is what tries again.
		loadCallback =
				new AppOpenAd.AppOpenAdLoadCallback() {
					/**
					 * Called when an app open ad has loaded.
					 *
					 * @param ad the loaded app open ad.
					 */
					@Override
					public void onAdLoaded(AppOpenAd ad) {


						THIS.appOpenAd = ad;
						if (THIS.loadOpenAdTime == 0) {
							THIS.loadOpenAdTime = (new Date()).getTime();
							Log.d(TAG, "open ad onAdLoaded Frist");
						} else {
							THIS.loadOpenAdTime = (new Date()).getTime();
							Log.d(TAG, "open ad onAdLoaded");
						}

					}

					/**
					 * Called when an app open ad has failed to load.
					 *
					 * @param loadAdError the error.
					 */
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// Handle the error.
						Log.d(TAG, "open ad onAdFailedToLoad:" + loadAdError.toString());
					}
				};
		AdRequest request = getAdRequest();

		// The ad is requested in portrait orientation only.
		AppOpenAd.load(
				THIS, ADMOB_UNIT_OPEN_AD_ID,
				request,
				AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
				loadCallback);



	}

	/** Creates and returns ad request. */
	private AdRequest getAdRequest() {
		return new AdRequest.Builder().build();
	}

	/**
	 * Utility method to check if ad was loaded less than n hours ago.
	 */
	private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
		// For example, an ad loaded 5 hours ago gives 18,000,000 ms, which is not below 4 ×
		// 3,600,000 = 14,400,000, so the result is false and the ad counts as expired.
		long dateDifference = (new Date()).getTime() - THIS.loadOpenAdTime;
		long numMilliSecondsPerHour = 3600000;
		return (dateDifference < (numMilliSecondsPerHour * numHours));
	}

	/** Check if ad exists and can be shown. */
	public boolean isAdAvailable() {
		// An ad counts as usable only if it is held and was loaded less than four hours ago; an
		// older ad is replaced the next time fetchAd runs.
		return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
	}

	/** Shows the ad if one isn't already showing. */
	public void showAdIfAvailable() {
		// Only show ad if there is not already an app open ad currently showing
		// and an ad is available.
		if (!isShowingOpenAd && isAdAvailable()) {
			Log.d(TAG, "Will show ad.");

			// On dismissal the ad reference is cleared, the banner is shown again (created if it
			// never existed), a new open ad is fetched, and the game gets ShowADSuccessful with
			// "OpenAd". The show-failure handler is empty, so after a failed show the ad stays
			// held and the showing flag stays false.
			FullScreenContentCallback fullScreenContentCallback =
					new FullScreenContentCallback() {
						@Override
						public void onAdDismissedFullScreenContent() {

							runOnUiThread(new Runnable() {
								@Override
								public void run() {

									// Set the reference to null so isAdAvailable() returns false.
									THIS.appOpenAd = null;
									isShowingOpenAd = false;
									THIS.ShowAD("Baner");
									THIS.fetchAd();
									UnityPlayer.UnitySendMessage("GameController", "ShowADSuccessful", "OpenAd");

								}
							});
						}

						@Override
						public void onAdFailedToShowFullScreenContent(AdError adError) { }

						@Override
						public void onAdShowedFullScreenContent() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									isShowingOpenAd = true;
								}
							});
						}
					};
			// The callback is attached before show() so that no event from this showing is missed;
			// the banner is hidden while the full-screen ad is up.
			appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
			appOpenAd.show(THIS);
			THIS.HideAD("Baner");

		} else {
			Log.d(TAG, "Can not show open ad.");
			// This branch is also reached while an ad is on screen, and then fetchAd returns early
			// if the held ad is still fresh.
			fetchAd();
		}
	}

	private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
	}


	private void populateUnifiedNativeAdView2(NativeAd nativeAd, NativeAdView adView) {
	}
}
