/*
 * Takes the JSON profile from a Facebook Graph request and copies name, email and location name
 * into UserRegistration's static user fields. It then fills the registration form from those
 * fields.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.zenvodex.news.push.UserRegistration;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback{

	final UserRegistration registration;
	public FacebookProfileCallback(UserRegistration registration) {
		this.registration = registration;
	}
	@Override
	public void onCompleted(JSONObject object, GraphResponse response) {
		// A failed request (no network, a denied permission) brings no profile; the form stays
		// as it is.
		if (object == null) {
			return;
		}
		// Each field is copied only when its key is present, so a missing key keeps whatever the
		// static field already held, which may be null.
		try{
			if(object.has("name")){
				UserRegistration.userName = object.getString("name");
			}
			if(object.has("email")){
				UserRegistration.userEmail = object.getString("email");
			}
			if(object.has("location")){
				if(object.getJSONObject("location").has("name")){
					UserRegistration.userLocation = object.getJSONObject("location").getString("name");
				}
			}
			// The form reads the static fields, so values left from an earlier response fill any
			// gaps in this one.
			registration.fillForm(UserRegistration.userName, UserRegistration.userLocation, UserRegistration.userEmail);
		}catch(JSONException je){
			// A JSON error after some fields were set leaves those fields updated but skips
			// fillForm.
			je.printStackTrace();
		}
	
	}			 
}
