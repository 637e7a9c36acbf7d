/*
 * Runs on the UI thread after server registration fails: it shows a toast, then closes the
 * registration screen.
 */
package unnamed;

class RegistrationFailureRunnable implements Runnable{
	final RegistrationRunnable parent;

	RegistrationFailureRunnable(RegistrationRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.registration.utilities.showToast("Unable to save data. Try again later.");
		parent.registration.closeScreen();
	}
}
