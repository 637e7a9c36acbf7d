/*
 * Helpers for push registration. They send a form POST that unregisters a device, send a SOAP call
 * carrying the push token with device and user details, and provide toasts and a connectivity
 * check. All state is static and shared by every instance. The constructor stores the context that
 * initDeviceInfo reads, and initDeviceInfo fills the device and product fields that
 * sendTokenToServer sends, so construct first, then call initDeviceInfo, before sending a token.
 * Toasts go through a static Handler created when the class loads, so they run on that thread's
 * looper.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;
import com.zenvodex.news.push.UserRegistration;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ServerUtilities{
	
	private static final String TAG = "ServerUtilities";
	
	/**
	 * 	SOAP Related Attributes
	 */
	public static String packageName, productCode;
	/**
	 * These are filled by initDeviceInfo and sent as SOAP properties. They stay null until
	 * initDeviceInfo has run.
	 */
	static String deviceModel, manufacturer, osVersion, deviceId;
	
	/**
	 * soapAction is made from this namespace, the service contract name and methodName, so all
	 * three have to agree for the call to be routed.
	 */
	public static String namespace = "http://tempuri.org/";
	static String serviceUrl = "http://push-service.example/inappservice.svc";
	
	/**
	 * Name of the remote operation. It must match the last segment of soapAction.
	 */
	final String methodName = "SetTokenUserData";
	final String soapAction = "http://tempuri.org/IService1/SetTokenUserData";
	
	/**
	 * 		Context reference for UI handling
	 */
	static Context appContext;

	/**
	 * 	Handler for ui thread related operations
	 */
	static Handler handler = new Handler();
	
	/**
	 * 	Progress Dialog
	 */
	static ProgressDialog progressDialog;
	
	public ServerUtilities(Context context) {
		// This overwrites the shared static context, so the last instance created decides which
		// context every instance uses.
		ServerUtilities.appContext = context;
	}
	
	
	
	/**
	 * Posts regId to the unregister path under GcmMessenger.SERVER_URL. On success it clears GCM's
	 * registered-on-server flag. Either way it broadcasts a status message through
	 * GcmMessenger.displayMessage.
	 */
	static void unregister(final Context context, final String regId) {
        Log.i(TAG, "unregistering device (regId = " + regId + ")");
		String serverUrl = GcmMessenger.SERVER_URL + "/unregister";
        Map<String, String> params = new HashMap<String, String>();
        params.put("regId", regId);
        try {
			// post throws IOException for any status other than 200, so the flag is cleared only
			// after a 200.
			post(serverUrl, params);
			GCMRegistrar.setRegisteredOnServer(context, false);
			String message = "From Demo Server: successfully removed device!";
			GcmMessenger.displayMessage(context, message);
		} catch (IOException e) {
			String message = "Could not unregister device on Demo Server (" + e.getMessage() + ").";
			GcmMessenger.displayMessage(context, message);
		}
    }
	
	/**
	 * Sends params as a form body in a POST. It throws IOException on a network error or on any
	 * status other than 200.
	 */
	private static void post(String endpoint, Map<String, String> params)
            throws IOException {
        URL url;
        try {
            url = new URL(endpoint);
        } catch (MalformedURLException e) {
            // A malformed endpoint becomes an unchecked IllegalArgumentException, which a caller
            // catching only IOException will not catch.
            throw new IllegalArgumentException("invalid url: " + endpoint);
        }
        StringBuilder bodyBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        // constructs the POST body using the parameters
        while (iterator.hasNext()) {
            Map.Entry<String, String> param = iterator.next();
            // Keys and values are appended without URL encoding, so they must not contain & or =.
            // For example, {regId=abc} gives the body regId=abc.
            bodyBuilder.append(param.getKey()).append('=')
                    .append(param.getValue());
            // & goes only between pairs, so there is no trailing separator. HashMap iteration
            // gives the pairs no fixed order.
            if (iterator.hasNext()) {
                bodyBuilder.append('&');
            }
        }
        String body = bodyBuilder.toString();
        Log.v(TAG, "Posting '" + body + "' to " + url);
        byte[] bytes = body.getBytes();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // Fixed-length mode streams the body without buffering, and exactly bytes.length bytes
            // must then be written.
            conn.setFixedLengthStreamingMode(bytes.length);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded;charset=UTF-8");
            // post the request
            OutputStream out = conn.getOutputStream();
            out.write(bytes);
            out.close();
            // handle the response
            int status = conn.getResponseCode();
            // Only 200 counts as success. Other 2xx codes also throw.
            if (status != 200) {
              throw new IOException("Post failed with error code " + status);
            }
        } finally {
            // conn is still null if openConnection threw. The finally block releases the
            // connection on both success and error.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
	
	// -------------------------------------------------- SOAP Related Operations -------------------------------------------- //
	
	/**
	 * 					Get Application Product Details and Device Info
	 */
	@SuppressLint("NewApi")
	public void initDeviceInfo(String prodCode){
		// Build values need no context, but the code below reads appContext, so the constructor
		// must have run first.
		osVersion = Build.VERSION.RELEASE;
		manufacturer = Build.MANUFACTURER;
		deviceModel = Build.MODEL;
		
		// A failure here is only logged and leaves packageName as it was; the rest of the method
		// still runs.
		try {
				// Get Application Package Name
				packageName = appContext.getPackageName();
		}catch (Exception e) {
				e.printStackTrace();
		}
		// The device id below comes from TelephonyManager, which needs the phone-state permission
		// and otherwise throws SecurityException.
		productCode = prodCode;
		// Get Telephony Management Service
		TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
		// Get Device Unique ID
		deviceId = telephonyManager.getDeviceId();
	}
	
	// ------------------------------------------------- UI Specific Operations ------------------------------------------ //
	
	/**
	 * 			Toast to show messages on screen
	 */
	public void showToast(String message, Context context){
		// Post a runnable to the ui thread
		handler.post(new ToastRunnable(this, context, message));
	}
	
	/**
	 * Posts to the static handler like showToast, so it can be called from a background thread.
	 */
	public void showNetworkError(Context context){
		// Post a runnable to the ui thread
		handler.post(new NetworkToastRunnable(this, context));
	}
	
	/**
	 * 			Method to check for network connectivity
	 */
	public boolean isOnline(Context context){
		// Starts as false, so an exception in the check gives offline.
		boolean online = false;
		try{
			// Get connectivity manager
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// If a network is active
			if(manager.getActiveNetworkInfo() != null){
				// If network is available and connected
				if(manager.getActiveNetworkInfo().isAvailable() && manager.getActiveNetworkInfo().isConnected()){
					// Set network status to online
					online = true;
				}else
					online = false;
			}
			else{
				// Set network status to offline
				online = false;
			}
		}catch(Exception e){
			// The error toast is posted through the handler, so it appears only after false has
			// already been returned.
			showToast("isOnline() Exception Raised\t:-\t"+e.getMessage(), context);
		}
		return online;
	}
	

	// --------------------------------------------------- SOAP Calls to the WebService ---------------------------------------- //
	
	/**
	 * 			Method to send Token Registration Data to Push-Server
	 */
	public boolean sendTokenToServer(String tokenCode){// Define SoapObject
		// Builds a SOAP 1.1 request for methodName with platform, product, token, device and user
		// properties, then calls the service. It returns true only when the first response
		// property equals Success, ignoring case.
		SoapObject request = null;
		SoapSerializationEnvelope envelope = null;
		// Stays false on every failure path below.
		boolean get_status = false;
		
		try{
			// Prepare request object
			request = new SoapObject(namespace, methodName);
			
			request.addProperty("Platform", "Android");
			request.addProperty("ProductCode", productCode);
			request.addProperty("tokenCode", tokenCode);
			// IsDevelopment is sent as the string false, not as a boolean.
			request.addProperty("IsDevelopment", "false");
			request.addProperty("DeviseDetails", deviceModel);
			request.addProperty("DeviceId", deviceId);
			request.addProperty("OSVersion", osVersion);
			
			//sending user details
			
			request.addProperty("UserName",""+UserRegistration.userName);
			// The empty-string prefix turns a null user field into the text null instead of a null
			// property. For example, a missing email is sent as "null".
			request.addProperty("email", ""+UserRegistration.userEmail);
			request.addProperty("city", ""+UserRegistration.userLocation);
			
			// Prepare SoapSerializationEnvelope object
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			// Set outputSoapObject
			envelope.dotNet = true;
			// With implicitTypes set, ksoap2 writes no xsi:type attributes on the properties.
			// dotNet adjusts the envelope for a .NET service.
			envelope.implicitTypes = true;
			envelope.setOutputSoapObject(request);
			// Prepare HttpTransportSE
			HttpTransportSE transportSE = new HttpTransportSE(serviceUrl);
			// debug makes the transport keep dumps of the raw request and response.
			transportSE.debug = true;
			// Invoke web service
		
			transportSE.call(soapAction, envelope);
		}
		catch(Exception e){
			// Any error while building or sending the call returns false before the response is
			// read.
			return get_status;
		}
		try{
			// Get the response
			if(envelope.bodyIn instanceof SoapFault) {			
				String strFault=((SoapFault)envelope.bodyIn).faultstring;
				Log.i("", strFault);
				get_status = false;
			} else {
				SoapObject response = (SoapObject)envelope.bodyIn;
				Log.d("WS", String.valueOf(response));
				
				// Only the first property is checked. Success or SUCCESS gives true. Any other
				// text gives false, and a missing property throws and is caught as false.
				get_status = (response.getProperty(0).toString().equalsIgnoreCase("Success"));
			}
		}
		catch(Exception e){
			get_status = false;
		}
		// Return resultant value
		return get_status;
	}
	
}
