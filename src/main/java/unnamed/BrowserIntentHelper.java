/*
 * Builds Android VIEW intents for a URI and aims them at a chosen activity. createViewIntent makes
 * the generic intent. getDefaultBrowserResolverForIntent asks the PackageManager which activities
 * can handle it and which one is the default. createIntentForActivity turns the generic intent
 * into one aimed at a picked activity, and findDefaultBrowser runs the same lookup when the caller
 * does not need the list of matches. Every method accepts context, environment, view and click
 * arguments, but only the resolver lookup reads any of them, and it reads only the context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BrowserIntentHelper {

    /**
     * Returns null for a null URI. Otherwise it returns a new-task VIEW intent on that URI with no
     * component set, so the system picks the handler.
     */
    public static final Intent createViewIntent(final Uri uri,
                                                final Context context,
                                                final AdEnvironment environment,
                                                final View view,
                                                final ClickContext consentognito) {
        if (uri == null) {
            return null;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required when the intent is started from a Context that is not an Activity,
        // which Android otherwise rejects.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        intent.setAction(Intent.ACTION_VIEW);
        return intent;
    }

    /**
     * Copies candidate so the caller's intent is left unchanged, then makes the copy explicit by
     * setting the package and class of the resolved activity. browser must carry a non-null
     * activityInfo.
     */
    public static final Intent createIntentForActivity(final Intent candidate,
                                                       final ResolveInfo browser,
                                                       final Context context,
                                                       final AdEnvironment environment,
                                                       final View view,
                                                       final ClickContext consentognito) {
        final Intent intent = new Intent(candidate);
        final ActivityInfo activityInfo = browser.activityInfo;
        intent.setClassName(activityInfo.packageName, activityInfo.name);
        return intent;
    }

    /**
     * Runs the same lookup as getDefaultBrowserResolverForIntent, passing a throwaway list for the
     * matches.
     */
    public static final ResolveInfo findDefaultBrowser(final Intent intent,
                                                       final Context context,
                                                       final AdEnvironment environment,
                                                       final View view,
                                                       final ClickContext consentognito) {
        final ArrayList resolveInfoList = new ArrayList<>();
        return getDefaultBrowserResolverForIntent(intent, resolveInfoList, context, environment, view, consentognito);
    }

    /**
     * Returns the default activity for the intent if it is among the matching activities,
     * and adds all matching activities to {@code activities}.
     */
    public static final ResolveInfo getDefaultBrowserResolverForIntent(final Intent intent,
                                                                       final ArrayList activities,
                                                                       final Context context,
                                                                       final AdEnvironment environment,
                                                                       final View view,
                                                                       final ClickContext consentognito) {
        // Starts as null and is returned with whatever value it holds, including when the catch
        // below runs.
        ResolveInfo resolveInfo = null;
        try {
            final PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            // MATCH_DEFAULT_ONLY limits both queries to activities that accept CATEGORY_DEFAULT,
            // the ones an implicit startActivity can reach.
            final List<ResolveInfo> intentActivities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            final ResolveInfo defaultResolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (intentActivities != null && defaultResolveInfo != null) {
                for (int i = 0, size = intentActivities.size(); i < size; i++) {
                    final ResolveInfo info = intentActivities.get(i);
                    // Only class names are compared, not packages. If resolveActivity returns an
                    // activity that queryIntentActivities did not list, such as a system chooser,
                    // no name matches and the method returns null.
                    if (defaultResolveInfo.activityInfo.name.equals(info.activityInfo.name)) {
                        resolveInfo = defaultResolveInfo;
                        break;
                    }
                }
            }
            // Runs even when no default was confirmed, so the caller still gets every match. A
            // null match list makes addAll throw; the catch below reports it and null is returned.
            activities.addAll(intentActivities);
        } catch (final Throwable e) {
            // Any Throwable is reported as a warning and swallowed, so callers only ever see a
            // null or partial result.
            ErrorReporter.getInstance().warn(e, "OpenSystemBrowserHandler.getDefaultBrowserResolverForIntent");
        }
        return resolveInfo;
    }
}
