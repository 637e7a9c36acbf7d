/*
 * Runs on the UI thread after registration succeeds and tells the registration screen that its
 * data was saved.
 */
package unnamed;

class RegistrationSuccessRunnable implements Runnable{
	final RegistrationRunnable parent;

	RegistrationSuccessRunnable(RegistrationRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.registration.onDataSaved();
	}
}
