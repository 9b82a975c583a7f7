/*
 * Adapts one stored target object to several codec, frame, file, binder and request-result
 * callback interfaces, and an integer kind picks the behaviour where a method has more than one.
 * Each interface method casts the target to the type it expects, so the kind and target given to
 * the constructor must suit whichever methods the caller uses. Codec calls go straight to a
 * MediaCodec. Frame bitmaps are fitted to 16:9 before they reach a FrameConsumer. Request
 * callbacks first resolve a ResultHolder and then notify its listeners.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class CallbackAdapter3 implements ParameterSink, InputSink, FrameSink, ChannelSource, LifecycleHandler, ResultCallback {
	public final int kind;
	public final Object target;

	/**
	 * Kind 10 gets an AtomicInteger as its target. Any other kind gets a two-element int array,
	 * which viewBounds reuses as its screen-location buffer.
	 */
	public CallbackAdapter3(int i) {
		this.kind = i;
		switch (i) {
			case 10:
				this.target = new AtomicInteger();
				return;
			default:
				this.target = new int[2];
				return;
		}
	}

	/**
	 * The target is stored as given. A target whose type does not match a called method fails with
	 * ClassCastException at that method's cast.
	 */
	public CallbackAdapter3(Object obj, int i) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final void applyParameters(Bundle bundle) {
		((MediaCodec)this.target).setParameters(bundle);
	}

	@Override
	public final void accept(Object obj, Object obj2) {
		// Here obj is the service client and obj2 the Completer. Any Throwable, checked or not, is
		// rethrown unchanged rather than wrapped.
		try {
			int i = this.kind;
			Object target = this.target;
			Completer completer = (Completer)obj2;
			switch (i) {
				case 5: {
					BinderProxy proxy = (ParcelServiceProxy)((ParcelRequestClient)obj).getService();
					ParcelRequest request = (ParcelRequest)target;
					Parcel parcel = Parcel.obtain();
					parcel.writeInterfaceToken(proxy.descriptor);
					int flag = ParcelHelper.flag;
					parcel.writeInt(1);
					request.writeToParcel(parcel, 0);
					try {
						// Flag 1 is Binder's one-way flag, so no reply is read. The completer is
						// resolved with null as soon as the send returns, and the finally block
						// recycles the parcel even if transact throws.
						proxy.remote.transact(1, parcel, null, 1);
					} finally {
						parcel.recycle();
					}
					completer.setResult(null);
					return;
				}
				default: {
					ServiceClient client = (StringRequestClient)obj;
					int version = StringRequestApi.version;
					// The completer is not resolved here. The callback written into the parcel
					// carries it to the service, and the value is followed by an empty string and
					// a null before transaction 11 is sent.
					CompleterCallback callback = new CompleterCallback(completer);
					BinderProxy proxy = (StringServiceProxy)client.getService();
					String value = (String)target;
					Parcel parcel = proxy.obtainData();
					BinderParcels.writeInterface(parcel, callback);
					parcel.writeString(value);
					parcel.writeString("");
					parcel.writeString(null);
					proxy.sendTransaction(parcel, 11);
					return;
				}
			}
		} catch (Throwable th) {
			throw rethrowUnchecked(th);
		}
	}

	@Override
	public final void queueSecureInput(int i, EncryptedBuffer encryptedBuffer, long j, int i2) {
		((MediaCodec)this.target).queueSecureInputBuffer(i, 0, encryptedBuffer.cryptoInfo, j, i2);
	}

	@Override
	public final void queueInput(int i, int i2, long j, int i3) {
		((MediaCodec)this.target).queueInputBuffer(i, 0, i2, j, i3);
	}

	@Override
	public final void onFrameBitmap(Bitmap bitmap) {
		Logger logger = FrameConsumer.logger;
		Bitmap bitmap2 = null;
		int i = 0;
		if (bitmap != null) {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			// Height that gives the frame a 16:9 aspect ratio; the source is centred vertically.
			int m = (int)((9.0f * width) / 16.0f + 0.5f);
			// For 1280x960 the height m is 720 and f is -120, so the source is drawn from -120 to
			// 840 and 120 rows are cropped at each edge. For 1280x600, f is 60, which leaves
			// 60-row bands.
			float f = ((float)m - height) / 2.0f;
			RectF rectF = new RectF(0.0f, f, width, height + f);
			Bitmap.Config config = bitmap.getConfig();
			// createBitmap needs a non-null config, so ARGB_8888 is used when the source reports
			// none.
			if (config == null) {
				config = Bitmap.Config.ARGB_8888;
			}
			bitmap2 = Bitmap.createBitmap(width, m, config);
			new Canvas(bitmap2).drawBitmap(bitmap, null, rectF, null);
		}
		((FrameConsumer)this.target).onFrame(bitmap2, i);
	}

	@Override
	public final FileChannel openChannel() throws FileNotFoundException {
		// Each call opens a new stream on the target file, and the caller must close the returned
		// channel.
		FileInputStream fileInputStream = new FileInputStream((File)this.target);
		return fileInputStream.getChannel();
	}

	@Override
	public final void onPause() {
	}

	@Override
	public final void shutdown() {
	}

	@Override
	public final void flush() {
	}

	@Override
	public final void start() {
	}

	/**
	 * The int array is shared by every call on this instance. A null view yields all-zero bounds.
	 */
	public final JSONObject viewBounds(View view) {
		int[] iArr = (int[])this.target;
		if (view == null) {
			return ViewBoundsJson.create(0, 0, 0, 0);
		}
		int width = view.getWidth();
		int height = view.getHeight();
		view.getLocationOnScreen(iArr);
		return ViewBoundsJson.create(iArr[0], iArr[1], width, height);
	}

	@Override
	public final void onRequestReplaced(String requestId, long j, long j2, long j3) {
		ResultHolder resultHolder = (ResultHolder)this.target;
		try {
			// Status 2103 marks the request as replaced. If a result is already set, setResult
			// throws IllegalStateException, which is only logged, and the listeners are still
			// notified.
			Status status = new Status(2103, null, null, null);
			resultHolder.setResult(new StatusResult(resultHolder, status));
		} catch (IllegalStateException e) {
			Logger logger = Logs.logger;
			Object[] args = new Object[0];
			Log.e(logger.tag, logger.format("Result already set when calling onRequestReplaced", args), e);
		}
		// Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed during
		// the loop do not disturb it.
		for (RequestListener listener : (CopyOnWriteArrayList<RequestListener>)resultHolder.listeners.callbacks) {
			listener.onRequestEvent(requestId, j, 2103, j2, j3);
		}
	}

	@Override
	public final void onRequestCompleted(String requestId, long j, int i, Object error, long j2, long j3) {
		ResultHolder resultHolder = (ResultHolder)this.target;
		try {
			// The completion status code i is passed to both the result and the listeners.
			resultHolder.setResult(new StatusResult(new Status(i, null, null, null)));
		} catch (IllegalStateException e) {
			Logger logger = Logs.logger;
			Object[] args = new Object[0];
			Log.e(logger.tag, logger.format("Result already set when calling onRequestCompleted", args), e);
		}
		for (RequestListener listener : (CopyOnWriteArrayList<RequestListener>)resultHolder.listeners.callbacks) {
			listener.onRequestEvent(requestId, j, i, j2, j3);
		}
	}

	@Override
	public final void onSuccess(Object obj) {
		ConnectionState state = (ConnectionState)obj;
		Logger logger = ConnectionMonitor.logger;
		boolean z = false;
		// The result is true only for a non-null state whose connection info has type 1. A null
		// connection info is rejected by checkNotNull.
		if (state != null) {
			ConnectionInfo connectionInfo = state.tracker.connectionInfo;
			ParcelWriter.checkNotNull(connectionInfo);
			if (connectionInfo.type == 1) {
				z = true;
			}
		}
		((Completer)this.target).trySetResult(z);
	}

	/**
	 * The unchecked cast to T lets a checked Throwable be thrown without being declared. The
	 * method never returns normally, and its return type lets callers write "throw".
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T)thrown;
	}
}
