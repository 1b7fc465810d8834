/*
 * Robolectric picks a shadow by the class named in @Implements. A shadow with no @Implementation
 * methods leaves that class's own framework code to run. The one static method below is the only
 * behaviour replaced.
 */
package depc.com.android;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's host part, not app code. Robolectric's own shadows of TabActivity, ActivityGroup,
 * TabHost and TabSpec are fakes that hold no tab and embed no activity; these empty ones, listed in
 * robolectric.properties, let the real Android classes run. LocalActivityManager on SDK 35 asks
 * SdkSandboxActivityAuthority, which the host lacks: no intent here is a sandbox one.
 */
public class HostShadows {

	/**
	 * Extends the shadow of an ancestor class, keeping the shadow hierarchy in line with TabHost's
	 * own.
	 */
	@Implements(TabHost.class)
	public static class TabHostShadow extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class TabSpecShadow {
	}

	@Implements(TabActivity.class)
	public static class TabActivityShadow extends ShadowActivity {
	}

	@Implements(ActivityGroup.class)
	public static class ActivityGroupShadow extends ShadowActivity {
	}

	/**
	 * minSdk 34 keeps this shadow off older SDKs. isInAndroidSdk false marks a class hidden from
	 * the public SDK.
	 */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
			isInAndroidSdk = false, minSdk = 34)
	public static class SdkSandboxActivityAuthorityShadow {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// Always false, so every embedded tab intent is started as an ordinary activity.
			return false;
		}
	}
}
