// Stand-in for HuaweiApiClient of the HMS SDK (com.huawei.hms.api), which cannot be had. It stands
// for a device without HMS core: connect() never connects and reports SERVICE_MISSING to the
// failure listeners, posted on the main looper.
package com.huawei.hms.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class HuaweiApiClient {

	public interface ConnectionCallbacks {
		void onConnected();

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	private final List<OnConnectionFailedListener> failedListeners;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean connecting;

	private HuaweiApiClient(Builder builder) {
		failedListeners = new ArrayList<OnConnectionFailedListener>(builder.failedListeners);
	}

	public void connect() {
		connecting = true;
		handler.post(new Runnable() {
			@Override
			public void run() {
				connecting = false;
				for (OnConnectionFailedListener l : failedListeners) {
					l.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
				}
			}
		});
	}

	/** Drops a failure report that has not been delivered yet. */
	public void disconnect() {
		handler.removeCallbacksAndMessages(null);
		connecting = false;
	}

	public boolean isConnecting() {
		return connecting;
	}

	public boolean isConnected() {
		// Always false in this stub; the SDK's client returns true once connect succeeds.
		return false;
	}

	public static class Builder {
		private final List<Api> apis = new ArrayList<Api>();
		private final List<ConnectionCallbacks> callbacks = new ArrayList<ConnectionCallbacks>();
		private final List<OnConnectionFailedListener> failedListeners = new ArrayList<OnConnectionFailedListener>();

		public Builder(Context context) {
		}

		public Builder addApi(Api api) {
			apis.add(api);
			return this;
		}

		/** Kept for the builder's form; a device without HMS core never connects. */
		public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
			callbacks.add(callback);
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			failedListeners.add(listener);
			return this;
		}

		public HuaweiApiClient build() {
			return new HuaweiApiClient(this);
		}
	}
}
