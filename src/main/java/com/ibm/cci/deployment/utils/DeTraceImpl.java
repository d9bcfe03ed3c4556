/*
 * Forwards trace and logging calls to another object through reflection, so any class with
 * matching public method names and signatures can act as the trace target without sharing a type.
 * The constructor looks up each target method once and stores it in theMethods at a fixed slot
 * named by the int constants. Each public method then invokes the Method in its slot, with its
 * arguments packed into an Object array. The void forwarding methods catch every exception the
 * invocation throws, so a failing target never reaches their caller.
 */
package com.ibm.cci.deployment.utils;

import com.ibm.cci.deployment.DeDeploymentException;

import java.lang.reflect.Method;

public class DeTraceImpl {
        
        //
        // means of keeping track of the methods of another trace class
        //
        private Object   theTrace;
        /**
         * Holds the target's Method objects; the array is filled in the constructor and only read
         * afterwards.
         */
        private Method[] theMethods;
        
        /**
         * Slot indexes into theMethods, each matching one lookup in the constructor. METHOD_COUNT
         * sizes the array, so it must stay one above the highest slot whenever a method is added.
         */
        private static final int GET_NAME                      = 0;

        //
        // logging methods
        //
        private static final int IS_DETAIL_TRACE_ACTIVE        = 1;
        private static final int IS_CREATE_TRACE_ACTIVE        = 2;
        private static final int IS_ENTRY_EXIT_TRACE_ACTIVE    = 3;
        private static final int IS_PERFORMANCE_TRACE_ACTIVE   = 4;
        private static final int LOG_DATA_2                    = 5;
        private static final int LOG_DATA_4                    = 6;
        private static final int LOG_THROWABLE_2               = 7;
        private static final int LOG_THROWABLE_3               = 8;
        private static final int DUMP_STACK                    = 9;
        private static final int LOG_CREATE                    = 10;
        private static final int LOG_DESTROY                   = 11;
        private static final int LOG_ENTRY                     = 12;
        private static final int LOG_EXIT                      = 13;
        private static final int LOG_INTERVAL_START            = 14;
        private static final int LOG_INTERVAL_END              = 15;
        private static final int METHOD_COUNT                  = 16;

        //
        // detail trace levels
        //
        public static final int MIN_DETAIL                     = 1;
        /**
         * Together with MIN_DETAIL, these are detail levels 1 to 3 offered to callers; this class
         * never checks a detailLevel against them and passes any int through unchanged.
         */
        public static final int MID_DETAIL                     = 2;
        public static final int MAX_DETAIL                     = 3;
        
        /**
         * Binds to anInstance and resolves all sixteen target methods up front, so a target that
         * lacks any of them fails here rather than on first use. A null instance gets
         * IllegalArgumentException, and any lookup failure, such as NoSuchMethodException, is
         * wrapped in DeDeploymentException.
         */
        public DeTraceImpl(Object anInstance) throws DeDeploymentException {
                if (anInstance == null) {
                        throw new java.lang.IllegalArgumentException("instance cannot be null");
                }
                theTrace = anInstance;
                //take the dispatch method hit at the start
                try {
                        // getMethod finds only public methods, inherited ones included, and
                        // matches the exact parameter types; a null parameter array means no
                        // parameters.
                        Class aClass = theTrace.getClass();
                        theMethods = new Method[METHOD_COUNT];

                        // logging methods
                        theMethods[GET_NAME] = aClass.getMethod("getName", (Class[])null);

                        // Integer.TYPE is primitive int, so the target's detail-level parameters
                        // must be declared int, not Integer.
                        theMethods[IS_DETAIL_TRACE_ACTIVE] = aClass.getMethod("isDetailTraceActive", new Class[] { Integer.TYPE });
                        theMethods[IS_CREATE_TRACE_ACTIVE] = aClass.getMethod("isCreateTraceActive", (Class[])null);
                        theMethods[IS_ENTRY_EXIT_TRACE_ACTIVE] = aClass.getMethod("isEntryExitTraceActive", (Class[])null);
                        theMethods[IS_PERFORMANCE_TRACE_ACTIVE] = aClass.getMethod("isPerformanceTraceActive", (Class[])null);
                        // The two logData overloads, like the two logThrowable ones, differ only
                        // in their parameter lists, so each overload gets its own slot and its own
                        // Method.
                        theMethods[LOG_DATA_2] = aClass.getMethod("logData", new Class[] { Integer.TYPE, String.class });
                        theMethods[LOG_DATA_4] = aClass.getMethod("logData", new Class[] { Integer.TYPE, String.class, String.class, String.class });
                        theMethods[LOG_THROWABLE_2] = aClass.getMethod("logThrowable", new Class[] { Integer.TYPE, Throwable.class });
                        theMethods[LOG_THROWABLE_3] = aClass.getMethod("logThrowable", new Class[] { Integer.TYPE, Throwable.class, String.class });
                        theMethods[DUMP_STACK] = aClass.getMethod("dumpStack", new Class[] { Integer.TYPE });
                        // An Object[].class parameter must be declared as an Object array; a
                        // varargs parameter also qualifies, since it compiles to one.
                        theMethods[LOG_CREATE] = aClass.getMethod("logCreate", new Class[] { String.class, Object[].class });
                        theMethods[LOG_DESTROY] = aClass.getMethod("logDestroy", new Class[] { String.class, String.class, Object.class });
                        theMethods[LOG_ENTRY] = aClass.getMethod("logEntry", new Class[] { String.class, String.class, Object[].class });
                        theMethods[LOG_EXIT] = aClass.getMethod("logExit", new Class[] { String.class, String.class, Object.class });
                        theMethods[LOG_INTERVAL_START] = aClass.getMethod("logIntervalStart", new Class[] { String.class, String.class, String.class });
                        theMethods[LOG_INTERVAL_END] = aClass.getMethod("logIntervalEnd", new Class[] { String.class, String.class, String.class });
                } catch (Exception e) {
                        throw new DeDeploymentException(e);
                }
        }
        /**
         * @return the name of the instance
         */
        public String getName() {
                // Returns the target's getName result, or null if the call fails, because the
                // exception is swallowed and retVal keeps its initial value.
                String retVal = null;
                try {
                        retVal = (String)theMethods[GET_NAME].invoke(theTrace, (Object[])null);
                }catch (Exception e) {
                        //ignore
                }
                return retVal;
        }

        /**
         * @param detailLevel the detail level
         * @return a boolean value indicating whether or not the indicated detail trace is active
         */

        public boolean isDetailTraceActive(int detailLevel) {
                // The target's boolean comes back from invoke as a Boolean and is unwrapped here
                // for the caller.
                Boolean retVal = null;
                try {
                        retVal = (Boolean)theMethods[IS_DETAIL_TRACE_ACTIVE].invoke(theTrace, new Object[] { new Integer(detailLevel) });
                }catch (Exception e) {
                        //ignore
                }
                return retVal.booleanValue();
        }
        /**
         * Follows the same pattern with no arguments; the three remaining query methods differ
         * only in their slot.
         */
        public boolean isCreateTraceActive() {
                Boolean retVal = null;
                try {
                        retVal = (Boolean)theMethods[IS_CREATE_TRACE_ACTIVE].invoke(theTrace, (Object[])null);
                }catch (Exception e) {
                        //ignore
                }
                return retVal.booleanValue();
        }
        public boolean isEntryExitTraceActive() {
                Boolean retVal = null;
                try {
                        retVal = (Boolean)theMethods[IS_ENTRY_EXIT_TRACE_ACTIVE].invoke(theTrace, (Object[])null);
                }catch (Exception e) {
                        //ignore
                }
                return retVal.booleanValue();
        }
        public boolean isPerformanceTraceActive() {
                Boolean retVal = null;
                try {
                        retVal = (Boolean)theMethods[IS_PERFORMANCE_TRACE_ACTIVE].invoke(theTrace, (Object[])null);
                }catch (Exception e) {
                        //ignore
                }
                return retVal.booleanValue();
        }
        public void logData(int detailLevel, String messageString) {
                try {
                        // detailLevel is boxed because invoke takes only objects. Reflection
                        // unboxes it back to int for the target.
                        theMethods[LOG_DATA_2].invoke(theTrace, new Object[] { new Integer(detailLevel), messageString });
                }catch (Exception e) {
                        //ignore
                }
        }
        /**
         * The four-argument form also passes class and method names; all three strings reach the
         * target as given, null references included.
         */
        public void logData(int detailLevel, String classname, String methodname, String messageString) {
                try {
                        theMethods[LOG_DATA_4].invoke(theTrace, new Object[] { new Integer(detailLevel), classname, methodname, messageString });
                }catch (Exception e) {
                        //ignore
                }
        }
        public void logThrowable(int detailLevel, Throwable throwable) {
                try {
                        theMethods[LOG_THROWABLE_2].invoke(theTrace, new Object[] { new Integer(detailLevel), throwable });
                }catch (Exception e) {
                        //ignore
                }
        }
        /**
         * The throwable is handed over as an object and never thrown here; includePrivateData is
         * passed as a String, not a boolean.
         */
        public void logThrowable(int detailLevel, Throwable throwable, String includePrivateData) {
                try {
                        theMethods[LOG_THROWABLE_3].invoke(theTrace, new Object[] { new Integer(detailLevel), throwable, includePrivateData });
                }catch (Exception e) {
                        //ignore
                }
        }
        public void dumpStack(int detailLevel) {
                try {
                        theMethods[DUMP_STACK].invoke(theTrace, new Object[] { new Integer(detailLevel) });
                }catch (Exception e) {
                        //ignore
                }
        }
        /**
         * parms sits inside the argument array as a single element, so invoke passes the whole
         * array as the target's one Object[] parameter instead of spreading it into separate
         * arguments.
         */
        public void logCreate(String classname, Object[] parms) {
                try {
                        theMethods[LOG_CREATE].invoke(theTrace, new Object[] { classname, parms });
                }catch (Exception e) {
                        //ignore
                }
        }
        public void logDestroy(String classname, String methodname, Object destroyed) {
                try {
                        theMethods[LOG_DESTROY].invoke(theTrace, new Object[] { classname, methodname, destroyed });
                }catch (Exception e) {
                        //ignore
                }
        }
        /**
         * parms again travels as one argument; logExit below passes the return value as a plain
         * Object.
         */
        public void logEntry(String classname, String methodname, Object[] parms) {
                try {
                        theMethods[LOG_ENTRY].invoke(theTrace, new Object[] { classname, methodname, parms });
                }catch (Exception e) {
                        //ignore
                }
        }
        public void logExit(String classname, String methodname, Object retVal) {
                try {
                        theMethods[LOG_EXIT].invoke(theTrace, new Object[] { classname, methodname, retVal });
                }catch (Exception e) {
                        //ignore
                }
        }
        /**
         * Start and end take the same three strings and are forwarded independently; this class
         * keeps no interval state, so any pairing of the two calls is left to the target.
         */
        public void logIntervalStart(String classname,  String methodname, String name) {
                try {
                        theMethods[LOG_INTERVAL_START].invoke(theTrace, new Object[] { classname, methodname, name });
                }catch (Exception e) {
                        //ignore
                }
        }
        public void logIntervalEnd(String classname, String methodname, String name) {
                try {
                        theMethods[LOG_INTERVAL_END].invoke(theTrace, new Object[] { classname, methodname, name });
                }catch (Exception e) {
                        //ignore
                }
        }
}
