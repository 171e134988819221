/*
 * Wraps Android launcher shortcuts for a B4A app. On API level 25 and later it creates, removes,
 * enables and disables dynamic shortcuts through the system ShortcutManager. Below that level it
 * asks the launcher to pin a shortcut by broadcasting an install intent. Initialize must run first
 * because the methods read the stored BA context. The two version checks are exact complements, so
 * each public method other than Initialize works on only one side of that level and silently
 * returns on the other.
 */
package privelio.nikravan;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import anywheresoftware.b4a.BA;

import java.util.Arrays;

@BA.Author("Sample Author")
@BA.ShortName("PNShortcutManager")
@BA.Version(1.0f)
public class PNShortcutManager {
	/**
	 * Set by Initialize and null until then, so calling the other methods first can throw a
	 * NullPointerException.
	 */
	private BA ba;
	public static String ABOUT = "Sample Author\nVersion 1.0";

	public void Initialize(BA ba) {
		this.ba = ba;
	}

	public void AddWithIntent(String id, Intent intent, String shortLabel, String longLabel, String disabledMessage, Bitmap bmp) {
		if (!supported()) {
			return;
		}
		// If the service lookup returns null, the shortcut built below is discarded and nothing is
		// reported.
		ShortcutManager shortcutManager = ba.context.getSystemService(ShortcutManager.class);
		ShortcutInfo shortcut = new ShortcutInfo.Builder(ba.context, id)
				.setShortLabel(shortLabel)
				.setLongLabel(longLabel)
				.setDisabledMessage(disabledMessage)
				.setIcon(Icon.createWithBitmap(bmp))
				.setIntent(intent)
				.build();
		if (shortcutManager != null) {
			shortcutManager.addDynamicShortcuts(Arrays.asList(shortcut));
		}
	}

	/**
	 * activityClass is appended to the app's package name, so "main" resolves to "<package>.main".
	 * If no such class loads, the method logs an error and returns without adding anything.
	 */
	public void AddWithActivity(String id, String activityClass, String shortLabel, String longLabel, String disabledMessage, Bitmap bmp) {
		if (!supported()) {
			return;
		}
		Class cls = null;

		if (ba.context.getPackageName() + "." + activityClass == null) {
			BA.LogError("PNShortcutManager :: Activity Name Not Found!");
			return;
		}
		try {
			cls = Class.forName(ba.context.getPackageName() + "." + activityClass);
		} catch (ClassNotFoundException e) {
			BA.LogError("PNShortcutManager :: Activity Name Not Found!");
			return;
		}
		ShortcutManager shortcutManager = ba.context.getSystemService(ShortcutManager.class);
		// The shortcut launches the class with ACTION_MAIN and FLAG_ACTIVITY_CLEAR_TASK. It also
		// carries a "pnshortcut" extra that the activity can check to detect a shortcut launch.
		ShortcutInfo shortcut = new ShortcutInfo.Builder(ba.context, id)
				.setShortLabel(shortLabel)
				.setLongLabel(longLabel)
				.setDisabledMessage(disabledMessage)
				.setIcon(Icon.createWithBitmap(bmp))
				.setIntents(new Intent[]{
						new Intent(Intent.ACTION_MAIN, Uri.EMPTY, BA.applicationContext, cls)
								.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
								.putExtra("pnshortcut", "")})
				.build();
		if (shortcutManager != null) {
			shortcutManager.addDynamicShortcuts(Arrays.asList(shortcut));
		}
	}

	public void RemoveAllShortcuts() {
		if (!supported()) {
			return;
		}
		ShortcutManager shortcutManager = ba.context.getSystemService(ShortcutManager.class);
		if (shortcutManager != null) {
			shortcutManager.removeAllDynamicShortcuts();
		}
	}

	/**
	 * Removes, disables or enables one id at a time by wrapping it in a one-element list, and does
	 * the same in the two methods below.
	 */
	public void RemoveShortcut(String id) {
		if (!supported()) {
			return;
		}
		ShortcutManager shortcutManager = ba.context.getSystemService(ShortcutManager.class);
		if (shortcutManager != null) {
			shortcutManager.removeDynamicShortcuts(Arrays.asList(id));
		}
	}

	public void DisableShortcut(String id) {
		if (!supported()) {
			return;
		}
		ShortcutManager shortcutManager = ba.context.getSystemService(ShortcutManager.class);
		if (shortcutManager != null) {
			shortcutManager.disableShortcuts(Arrays.asList(id));
		}
	}

	public void EnableShortcut(String id) {
		if (!supported()) {
			return;
		}
		ShortcutManager shortcutManager = ba.context.getSystemService(ShortcutManager.class);
		if (shortcutManager != null) {
			shortcutManager.enableShortcuts(Arrays.asList(id));
		}
	}

	/**
	 * Builds an explicit component intent for the resolved activity and hands it to the intent
	 * variant below, which checks the version again.
	 */
	public void AddShortcutWithActivity_OldVersion(String activityClass, String label, Bitmap iconBitmap) {
		if (!oldVersionSupported()) {
			return;
		}
		if (ba.context.getPackageName() + "." + activityClass == null) {
			BA.LogError("PNShortcutManager :: Activity Name Not Found!");
			return;
		}
		try {
			Class.forName(ba.context.getPackageName() + "." + activityClass);
		} catch (ClassNotFoundException e) {
			BA.LogError("PNShortcutManager :: Activity Name Not Found!");
			return;
		}
		// Logs the resolved class name at error level on every successful lookup.
		BA.LogError(BA.applicationContext.getPackageName() + "." + activityClass);

		Intent shortcutIntent = new Intent();
		shortcutIntent.setComponent(new ComponentName(BA.applicationContext.getPackageName(),
				BA.applicationContext.getPackageName() + "." + activityClass));
		shortcutIntent.putExtra("pnshortcut", "");
		AddShortcutWithIntent_OldVersion(shortcutIntent, label, iconBitmap);
	}

	/**
	 * Packs the target intent, label and icon into the legacy install-shortcut extras and
	 * broadcasts them. Whether a shortcut appears depends on the launcher handling that action,
	 * and no result comes back.
	 */
	public void AddShortcutWithIntent_OldVersion(Intent intent, String label, Bitmap iconBitmap) {
		if (!oldVersionSupported()) {
			return;
		}
		Intent installIntent = new Intent();
		installIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
		installIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
		installIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, iconBitmap);
		installIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		BA.applicationContext.sendBroadcast(installIntent);
	}

	/**
	 * N_MR1 is API level 25, the level these dynamic-shortcut calls are gated on.
	 */
	private boolean supported() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;
	}

	private boolean oldVersionSupported() {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1;
	}
}
