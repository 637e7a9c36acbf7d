/*
 * Background task that checks server registration, then posts the success or failure runnable to
 * the UI thread depending on the registeredOnServer flag.
 */
package unnamed;

import com.zenvodex.news.push.UserRegistration;

public class RegistrationRunnable implements Runnable{

	final UserRegistration registration;
	public RegistrationRunnable(UserRegistration registration) {
		this.registration = registration;
	}

	@Override
	public void run() {
		
		try{
			registration.checkServerRegistration();
		}
		catch(Exception e){
			// An exception is only logged, so the outcome then depends on whatever
			// registeredOnServer already holds.
			e.printStackTrace();
		}
		
		if(registration.registeredOnServer){
			registration.runOnUiThread(new RegistrationSuccessRunnable(this));
		}
		else{
			registration.runOnUiThread(new RegistrationFailureRunnable(this));
		}
	}
	
}
