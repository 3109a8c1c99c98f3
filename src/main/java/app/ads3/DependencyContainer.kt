/*
 * Holds twelve untyped slots in three groups of four. The kind constructor fills them one of two
 * ways: kind 1 puts fresh state objects in all twelve, and any other kind puts Lazy holders in
 * nine and leaves stateA, stateB and stateC null. The no-argument constructor leaves every slot
 * null. components(), getAdsScope() and getSessionStore() force one Lazy slot and cast its value,
 * while buildSnapshot casts the slots to state types. getApplication needs stateC to have been set
 * to an Application beforehand.
 */
package app.ads3

import android.app.Application
import errors.NotInitializedException
import helpers.ActivityHelper
import state.FloatSource
import state.FloatState
import state.ObserverState
import state.StateHolder
import state.StateSnapshot
import state.VectorState

class DependencyContainer {

    /**
     * Kind 1 fills all four state slots with StateHolder objects; the lazy setup fills only
     * stateD.
     */
    @JvmField var stateA: Any? = null
    @JvmField var stateB: Any? = null
    @JvmField var stateC: Any? = null
    @JvmField var stateD: Any? = null

    /**
     * The float slots hold FloatState(0f) objects under kind 1 and Lazy holders under any other
     * kind.
     */
    @JvmField var floatA: Any? = null
    @JvmField var floatB: Any? = null
    @JvmField var floatC: Any? = null
    @JvmField var floatD: Any? = null

    /**
     * The vector slots hold VectorState(0) objects under kind 1 and Lazy holders otherwise.
     * vectorB's holder is the one components() reads as a ComponentHolder.
     */
    @JvmField var vectorA: Any? = null
    @JvmField var vectorB: Any? = null
    @JvmField var vectorC: Any? = null
    @JvmField var vectorD: Any? = null

    constructor(kind: Int) {
        when (kind) {
            1 -> {
                stateA = StateHolder()
                stateB = StateHolder()
                stateC = StateHolder()
                stateD = StateHolder()
                floatA = FloatState(0f)
                floatB = FloatState(0f)
                floatC = FloatState(0f)
                floatD = FloatState(0f)
                vectorA = VectorState(0)
                vectorB = VectorState(0)
                vectorC = VectorState(0)
                vectorD = VectorState(0)
            }
            else -> {
                // Most slots get a DefaultImpl4 built with this container and a selector number.
                // Nothing is built until a slot's value is first read, and then only once.
                stateD = lazy(DefaultImpl4(this, 0))
                floatA = lazy(DefaultImpl4(this, 1))
                floatB = lazy(DefaultImpl4(this, 3))
                floatC = lazy(LruCacheFactory)
                floatD = lazy(DefaultImpl4(this, 2))
                vectorA = lazy(EmptyProviderFactory)
                vectorB = lazy(DefaultImpl4(this, 9))
                vectorC = lazy(DefaultImpl4(this, 5))
                vectorD = lazy(DefaultImpl4(this, 4))
            }
        }
    }

    companion object {
        /**
         * Returns the application; throws if it has not been set yet.
         */
        @JvmStatic
        fun getApplication(container: DependencyContainer): Application {
            // A null stateC means setup has not happened and is reported as
            // NotInitializedException; the catch only rethrows it.
            if (container.stateC == null) {
                try {
                    throw NotInitializedException("Chartboost SDK is not initialized, call Chartboost.initWithAppId first")
                } catch (e: Exception) {
                    throw e
                }
            }
            // A non-null stateC that is not an Application fails this cast with
            // ClassCastException.
            val application = container.stateC as Application?
            if (application == null) {
                throw UninitializedPropertyAccessException("lateinit property unsafeApplication has not been initialized")
            }
            return application
        }

        @JvmStatic
        fun release(helper: ActivityHelper?) {
            when (helper) {
                is StateHolder -> {
                    helper.javaClass
                    return
                }

                is ObserverState -> {
                    helper.javaClass
                    return
                }

                else -> {}
            }
        }
    }

    /**
     * These three accessors need a Lazy in their slot, so they fail after the no-argument
     * constructor leaves it null.
     */
    fun components(): ComponentHolder? = (vectorB as Lazy<*>).value as ComponentHolder?

    fun buildSnapshot(): StateSnapshot {
        // Copies every slot into a new snapshot. Each cast needs the slot to be null or of that
        // field's type, otherwise a ClassCastException stops the copy.
        val snapshot = StateSnapshot(0)
        snapshot._stateA = stateA as ActivityHelper?
        snapshot._stateB = stateB as ActivityHelper?
        snapshot._stateC = stateC as ActivityHelper?
        snapshot._stateD = stateD as ActivityHelper?
        snapshot._floatA = floatA as FloatSource?
        snapshot._floatB = floatB as FloatSource?
        snapshot._floatC = floatC as FloatSource?
        snapshot._floatD = floatD as FloatSource?
        snapshot._vectorA = vectorA as VectorState?
        snapshot._vectorB = vectorB as VectorState?
        snapshot._vectorC = vectorC as VectorState?
        snapshot._vectorD = vectorD as VectorState?
        return snapshot
    }

    fun getAdsScope(): SdkComponents? = (floatA as Lazy<*>).value as SdkComponents?

    constructor()

    fun getSessionStore(): ActivityCallback? = (stateD as Lazy<*>).value as ActivityCallback?
}
