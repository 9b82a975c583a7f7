/*
 * Receives binder calls for a session manager listener interface and turns them into calls on a
 * SessionManagerListener. Codes 2 to 10 each read a wrapped session and at most one more int,
 * string or boolean, call checkNoDataAvail, unwrap the session and invoke the matching callback.
 * The callback runs only when the session is a CastSession and a callback exists, and the reply is
 * written either way. Code 1 returns a wrapper around the callback, code 11 returns a fixed int,
 * and any other code returns false.
 */
package unnamed;

import android.os.Parcel;

public final class SessionManagerListenerStub
        extends BinderStub {
    public final SessionManagerListener callback;
    /**
     * Sessions that are not instances of this class are skipped by every session event.
     */
    public final Class castClass = CastSession.class;

    public SessionManagerListenerStub(SessionManagerListener callback) {
        super("com.google.android.gms.cast.framework.ISessionManagerListener", 1);
        this.callback = callback;
    }

    @Override
    public final boolean onTransact(
            int code,
            Parcel data,
            Parcel reply) {
        Class castClass = this.castClass;
        SessionManagerListener sessionManagerListener = this.callback;
        switch (code) {
            case 1: {
                ListenerWrapper listenerWrapper = new ListenerWrapper(sessionManagerListener);
                // The no-exception header goes into the reply before the binder that follows it.
                reply.writeNoException();
                ParcelUtils.writeBinder(reply, listenerWrapper);
                return true;
            }

            case 2: {
                // Arguments are read in the order the caller wrote them, session binder first, and
                // checkNoDataAvail runs only after the last one.
                IObjectWrapper objectWrapper = ListenerWrapper.asInterface(data.readStrongBinder());
                ParcelUtils.checkNoDataAvail(data);
                Session session = (Session) ListenerWrapper.unwrap(objectWrapper);
                // A session of another type or a null callback makes the call a silent no-op that
                // still replies with success.
                if (castClass.isInstance(session) && sessionManagerListener != null) {
                    sessionManagerListener.onSessionStarting((Session) castClass.cast(session));
                }

                reply.writeNoException();
                return true;
            }

            case 3: {
                IObjectWrapper objectWrapper = ListenerWrapper.asInterface(data.readStrongBinder());
                // The string read here is passed to the callback without any check.
                String string = data.readString();
                ParcelUtils.checkNoDataAvail(data);
                Session session = (Session) ListenerWrapper.unwrap(objectWrapper);
                if (castClass.isInstance(session) && sessionManagerListener != null) {
                    sessionManagerListener.onSessionStarted((Session) castClass.cast(session), string);
                }

                reply.writeNoException();
                return true;
            }

            case 4: {
                IObjectWrapper objectWrapper = ListenerWrapper.asInterface(data.readStrongBinder());
                // The int is forwarded to the callback unchanged.
                int i = data.readInt();
                ParcelUtils.checkNoDataAvail(data);
                Session session = (Session) ListenerWrapper.unwrap(objectWrapper);
                if (castClass.isInstance(session) && sessionManagerListener != null) {
                    sessionManagerListener.onSessionStartFailed((Session) castClass.cast(session), i);
                }

                reply.writeNoException();
                return true;
            }

            case 5: {
                IObjectWrapper objectWrapper = ListenerWrapper.asInterface(data.readStrongBinder());
                ParcelUtils.checkNoDataAvail(data);
                Session session = (Session) ListenerWrapper.unwrap(objectWrapper);
                if (castClass.isInstance(session) && sessionManagerListener != null) {
                    sessionManagerListener.onSessionEnding((Session) castClass.cast(session));
                }

                reply.writeNoException();
                return true;
            }

            case 6: {
                IObjectWrapper objectWrapper = ListenerWrapper.asInterface(data.readStrongBinder());
                int i = data.readInt();
                ParcelUtils.checkNoDataAvail(data);
                Session session = (Session) ListenerWrapper.unwrap(objectWrapper);
                if (castClass.isInstance(session) && sessionManagerListener != null) {
                    sessionManagerListener.onSessionEnded((Session) castClass.cast(session), i);
                }

                reply.writeNoException();
                return true;
            }

            case 7: {
                IObjectWrapper objectWrapper = ListenerWrapper.asInterface(data.readStrongBinder());
                String str1 = data.readString();
                ParcelUtils.checkNoDataAvail(data);
                Session session = (Session) ListenerWrapper.unwrap(objectWrapper);
                if (castClass.isInstance(session) && sessionManagerListener != null) {
                    sessionManagerListener.onSessionResuming((Session) castClass.cast(session), str1);
                }

                reply.writeNoException();
                return true;
            }

            case 8: {
                IObjectWrapper objectWrapper =
                        ListenerWrapper.asInterface(data.readStrongBinder());
                // The boolean arrives as an int, and any non-zero value counts as true.
                boolean z = data.readInt() != 0;
                ParcelUtils.checkNoDataAvail(data);
                Session session = (Session) ListenerWrapper.unwrap(objectWrapper);
                if (castClass.isInstance(session) && sessionManagerListener != null) {
                    sessionManagerListener.onSessionResumed((Session) castClass.cast(session), z);
                }
                reply.writeNoException();
                return true;
            }

            case 9: {
                IObjectWrapper objectWrapper = ListenerWrapper.asInterface(data.readStrongBinder());
                int i = data.readInt();
                ParcelUtils.checkNoDataAvail(data);
                Session session = (Session) ListenerWrapper.unwrap(objectWrapper);
                if (castClass.isInstance(session) && sessionManagerListener != null) {
                    sessionManagerListener.onSessionResumeFailed((Session) castClass.cast(session), i);
                }

                reply.writeNoException();
                return true;
            }

            case 10: {
                IObjectWrapper objectWrapper = ListenerWrapper.asInterface(data.readStrongBinder());
                int i = data.readInt();
                ParcelUtils.checkNoDataAvail(data);
                Session session = (Session) ListenerWrapper.unwrap(objectWrapper);
                if (castClass.isInstance(session) && sessionManagerListener != null) {
                    sessionManagerListener.onSessionSuspended((Session) castClass.cast(session), i);
                }

                reply.writeNoException();
                return true;
            }

            case 11: {
                reply.writeNoException();
                // The reply holds only this constant after the no-exception header, and no data is
                // read from the request.
                reply.writeInt(12451000);
                return true;
            }

            default: {
                // Unknown codes report the call as not handled.
                return false;
            }
        }
    }
}
