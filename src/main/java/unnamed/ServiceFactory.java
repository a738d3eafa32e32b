/*
 * Factory interface whose one method builds a ServiceInstance from a Context, two
 * ServiceDependency values, preferences, options, an Executor, a list and a long.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Executor;

public interface ServiceFactory {
    ServiceInstance create(final Context context,
               final ServiceDependency playAdProvider,
               final ServiceDependency referralProvider,
               final ServicePreferences preferences,
               final ServiceOptions functional,
               final Executor playExecutor,
               final List servingApis,
               final long application);
}
