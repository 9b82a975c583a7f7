/*
 * One Function2 whose constructor kind selects its behavior. Kinds 0–9 treat p1 as a Koin Scope
 * and build app dependencies: preference-backed stores, one Json configuration, a Room database
 * with its migration chain, that database's DAOs, and a SharedPreferences file. Kinds 11–20 are
 * two-argument helpers for string joining, coroutine-context folding, equality, view margins and
 * thread-local context elements. Every other kind goes to the final branch, which installs
 * thread-local values. Arguments are cast without checks, so a wrong type throws
 * ClassCastException.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import androidx.room.Room
import com.android.vending.di.MyDatabase
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import unnamed.ThreadLocalItem as Item
import java.io.File
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ServiceFactory(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as Scope
                // SharedPreferences is resolved from the same scope with no qualifier, so this
                // store uses whatever instance the scope provides for that type.
                val preferences = scope.get(SharedPreferences::class, null) as SharedPreferences
                PreferenceStore(scope.androidApplication(), preferences)
            }

            // Writes default values, skips unknown keys and accepts lenient input; kinds 2 and 3
            // resolve a Json from the scope rather than building their own.
            1 -> Json {
                encodeDefaults = true
                ignoreUnknownKeys = true
                isLenient = true
            }

            2 -> {
                val scope = p1 as Scope
                UnlockManager(
                    scope.androidApplication(),
                    scope.get(SharedPreferences::class, null) as SharedPreferences,
                    scope.get(Json::class, null) as Json
                )
            }

            3 ->
                (p1 as Scope).androidApplication().let {
                    // Room needs a chain of migrations from the installed schema version to the
                    // current one; this list covers 1 up to 10, with one step jumping 5 to 7. The
                    // third SchemaMigration argument differs per step.
                    Room.databaseBuilder(it, MyDatabase::class.java, "calrolin")
                        .addCallback(DatabaseCallback(p1.get(Json::class, null) as Json))
                        .addMigrations(
                            SchemaMigration(1, 2, 0),
                            SchemaMigration(2, 3, 1),
                            SchemaMigration(3, 4, 2),
                            SchemaMigration(4, 5, 3),
                            SchemaMigration(5, 7, 4),
                            SchemaMigration(7, 8, 5),
                            SchemaMigration(8, 9, 6),
                            SchemaMigration(9, 10, 7)
                        ).build()
                }

            // Kinds 4–7 each resolve MyDatabase from the scope and return one DAO from it.
            4 ->
                ((p1 as Scope).get(MyDatabase::class, null) as MyDatabase).favouriteDao()

            5 ->
                ((p1 as Scope).get(MyDatabase::class, null) as MyDatabase).notificationDao()

            6 ->
                ((p1 as Scope).get(MyDatabase::class, null) as MyDatabase).playlistDao()

            7 ->
                ((p1 as Scope).get(MyDatabase::class, null) as MyDatabase).cacheDao()

            // A private-mode preferences file, readable only by this app.
            8 ->
                (p1 as Scope).androidApplication()
                    .getSharedPreferences("rtstv", Context.MODE_PRIVATE)

            9 -> {
                val scope = p1 as Scope
                AppSettings(
                    scope.androidApplication(),
                    scope.get(SharedPreferences::class, null) as SharedPreferences
                )
            }

            11 -> {
                // Works as a fold step joining values: ("", a) gives "a", then ("a", b) gives "a,
                // b".
                if ((p1 as String).isEmpty()) p2.toString() else "$p1, $p2"
            }

            12 -> {
                // Adds element to context so that an element with the same key is replaced.
                // Example: context {Job, Dispatcher} plus Name gives removed {Job, Dispatcher} and
                // left {Job}, so the result is CombinedContext(Dispatcher, CombinedContext(Name,
                // Job)).
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                var result: CoroutineContext = element
                val removed = context.minusKey(element.key)
                // If the context held only the element's key, the element alone is the result.
                if (removed !== EmptyCoroutineContext) {
                    // Keep the continuation interceptor last so it is found quickly
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        result = CombinedContext(element, removed)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        result = if (left === EmptyCoroutineContext) {
                            CombinedContext(interceptor, result)
                        } else {
                            CombinedContext(interceptor, CombinedContext(element, left))
                        }
                    }
                }
                result
            }

            // Returns p1 unchanged; p2 is ignored.
            13 ->
                p1 as Boolean

            14 ->
                (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)

            15 ->
                (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)

            16 -> {
                p1 == p2
            }

            17 -> {
                val view = p1 as View
                val margins = p2 as Margins
                // The view must already have margin layout params, and reassigning layoutParams
                // makes it re-lay out with the new margins.
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(margins.left, margins.top, margins.right, margins.bottom)
                view.layoutParams = params
                Unit
            }

            // Counter step: returns p1 plus one and ignores p2.
            18 ->
                (p1 as Int) + 1

            // Counting fold over context elements. With p1 = 0 and an Item it returns the element
            // itself; with p1 = 2 it returns 3; a non-Int p1 counts as 1; non-Item elements pass
            // p1 through.
            19 -> {
                val element = p2 as CoroutineContext.Element
                if (element is Item) {
                    // Count the thread-local elements
                    val count = p1 as? Int ?: 1
                    if (count == 0) element else count + 1
                } else {
                    p1
                }
            }

            20 -> {
                // Keeps the first Item seen across the fold; later elements never replace it.
                val found = p1 as Item?
                val element = p2 as CoroutineContext.Element
                found ?: (element as? Item)
            }

            else -> {
                // For each Item it saves the thread's current value at state.index in values, sets
                // the element's value, and records the element at the same index before advancing.
                // values and elements stay parallel; too small arrays throw on overflow.
                val state = p1 as ListHolder
                val element = p2 as CoroutineContext.Element
                if (element is Item) {
                    val threadLocal = element.threadLocal
                    val oldValue = threadLocal.get()
                    threadLocal.set(element.value)
                    state.values[state.index] = oldValue
                    state.elements[state.index++] = element
                }
                state
            }
        }
    }
}
