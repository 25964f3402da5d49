// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, rxjava2 flavour), which cannot be
// had: it asks the activity for the permissions that are not granted and tells whether all are.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

public class RxPermissions {

	private static final int REQUEST_CODE = 42;

	private final Activity activity;

	public RxPermissions(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Emits, on the subscribing thread, whether all permissions are granted; the ones that are not
	 * are first requested from the activity, and the answer is the state after that request.
	 */
	public Observable<Boolean> request(final String... permissions) {
		return Observable.fromCallable(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				List<String> missing = missing(permissions);
				if (!missing.isEmpty()) {
					activity.requestPermissions(missing.toArray(new String[missing.size()]), REQUEST_CODE);
				}
				// Rechecks at once; real RxPermissions waits for the user's answer before
				// emitting.
				return missing(permissions).isEmpty();
			}
		});
	}

	private List<String> missing(String[] permissions) {
		List<String> missing = new ArrayList<String>();
		for (String permission : permissions) {
			if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				missing.add(permission);
			}
		}
		return missing;
	}
}
