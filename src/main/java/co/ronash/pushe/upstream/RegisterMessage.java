/*
 * Builds and restores the registration message sent upstream. The Factory's fromContext gathers
 * the app id, device identity, model and brand, client id, app version, a fixed SDK version and a
 * value from TaskStore. It uses the providers passed in, or default ones created from the context.
 * toPayload writes these as flat entries. parse rebuilds a message from a stored payload; when
 * either version code cannot be read, it logs a warning and leaves that code at zero.
 */
package co.ronash.pushe.upstream;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import co.ronash.pushe.ClientConfig;
import co.ronash.pushe.Constants;
import co.ronash.pushe.info.AppInfoProvider;
import co.ronash.pushe.info.ConnectionInfo;
import co.ronash.pushe.info.ConnectionInfoProvider;
import co.ronash.pushe.info.PhoneInfo;
import co.ronash.pushe.info.PhoneInfoProvider;
import co.ronash.pushe.internal.log.Logger;
import co.ronash.pushe.internal.store.TaskStore;
import co.ronash.pushe.util.Payload;

public class RegisterMessage extends UpstreamMessage {
    private String appId;
    private String deviceId;
    private String deviceModel;
    private String deviceBrand;
    private String clientId;
    private String appVersionName;
    private int appVersionCode;
    private String sdkVersionName;
    private int sdkVersionCode;
    private String storedValue;
    private PhoneInfo phoneInfo;
    private ConnectionInfo connectionInfo;

    @Override
    public Payload toPayload() {
        Payload payload = super.toPayload();
        payload.put(Constants.decode(""), this.appId);
        payload.put(Constants.decode(""), this.deviceModel);
        payload.put(Constants.decode(""), this.deviceBrand);
        payload.put(Constants.decode(""), this.deviceId);
        payload.put(Constants.decode(""), this.clientId);
        // The app version code is sent as a string, while the SDK version code below is put as an
        // int. parse reads them back with parseInt and getInt to match.
        payload.put(Constants.decode(""), String.valueOf(this.appVersionCode));
        payload.put(Constants.decode(""), this.appVersionName);
        payload.put(Constants.decode(""), this.sdkVersionName);
        payload.put(Constants.decode(""), this.sdkVersionCode);
        payload.put(Constants.decode(""), this.storedValue);
        return payload;
    }

    @Override
    public UpstreamType getType() {
        return UpstreamType.REGISTER;
    }

    public static class Factory extends MessageBase {
        public RegisterMessage fromContext(Context context) {
            // A convenience overload; the four-argument form takes the providers as parameters, so
            // other instances can be supplied in their place.
            return fromContext(context, new AppInfoProvider(context), new PhoneInfoProvider(context),
                    new ConnectionInfoProvider(context));
        }

        public RegisterMessage fromContext(Context context, AppInfoProvider appInfo, PhoneInfoProvider phoneInfo,
                                           ConnectionInfoProvider connectionInfo) {
            RegisterMessage message = new RegisterMessage();
            // initMessage gives the message a new random id, so each call produces a distinct
            // registration message.
            initMessage(message);
            message.appId = appInfo.getAppId();
            message.deviceId = phoneInfo.getDeviceId();
            message.phoneInfo = phoneInfo.getPhoneInfo();
            message.connectionInfo = connectionInfo.getConnectionInfo();
            message.deviceBrand = phoneInfo.getDeviceBrand();
            message.deviceModel = phoneInfo.getDeviceModel();
            // The client id comes from the shared ClientConfig instance for this context, not from
            // the providers.
            message.clientId = ClientConfig.getInstance(context).getClientId();
            try {
                // Flag 0 requests no extra package details; only the version name and code are
                // read. If the package cannot be found, a warning is logged, the version name
                // stays null and the code stays 0.
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                message.appVersionName = pInfo.versionName;
                message.appVersionCode = pInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                Logger.warn("");
            }
            message.sdkVersionName = "";
            message.sdkVersionCode = 10040;
            // Reads a stored string, falling back to a default when nothing has been stored.
            message.storedValue = TaskStore.getInstance(context)
                    .getString(Constants.decode(""), Constants.decode(""));
            return message;
        }

        @Override
        public UpstreamMessage parse(Payload payload) {
            RegisterMessage message = new RegisterMessage();
            initMessage(message, payload);
            message.appId = payload.getStringValue(Constants.decode(""));
            message.deviceModel = payload.getStringValue(Constants.decode(""));
            message.deviceBrand = payload.getStringValue(Constants.decode(""));
            message.appVersionName = payload.getStringValue(Constants.decode(""));
            // A missing or non-numeric version code leaves appVersionCode at 0 after the warning.
            try {
                message.appVersionCode = Integer.parseInt(payload.getStringValue(Constants.decode("")));
            } catch (NumberFormatException e) {
                Logger.warn("",
                        payload.getStringValue(Constants.decode("")));
            }
            message.deviceId = payload.getStringValue(Constants.decode(""));
            message.clientId = payload.getStringValue(Constants.decode(""));
            message.sdkVersionName = payload.getStringValue(Constants.decode(""));
            try {
                // Any exception is caught, not just a format error, so the SDK code stays 0
                // whenever getInt fails.
                message.sdkVersionCode = payload.getInt(Constants.decode(""));
            } catch (Exception e) {
                Logger.warn("",
                        payload.getStringValue(Constants.decode("")));
            }
            return message;
        }
    }
}
