/*
 * Stateless static helpers, exposed to Java through @JvmStatic on the companion: arithmetic and
 * hash mixing, string assembly on caller-supplied StringBuilders, registration of instance
 * definitions on a ModuleBuilder, qualifier creation after declaring a type on a ScopeDefinition,
 * and small Bundle, Parcel, analytics and protobuf adapters. The companion holds no fields, so the
 * helpers need no particular call order.
 */
package app.bundles

import android.os.Bundle
import android.os.Parcel

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf

import instance.FactoryInstanceDefinition
import instance.SingleInstanceDefinition
import module.ModuleBuilder
import parameter.ParametersHolder
import qualifier.Qualifier
import scope.Scope
import app.callback.ImageLoader
import stream.StreamUtils
import definition.ModuleContext
import definition.ScopeDefinition

import kotlin.reflect.KClass

abstract class CommonHelpers {

    companion object {

        /**
         * Only a trailing suffix is stripped: v="12px" with suffix "px" adds "12" under paramName,
         * while "12" is added as it is.
         */
        @JvmStatic fun addParam(b: ParametersBuilder, @Suppress("UNUSED_PARAMETER") k: String, v: String, suffix: String, paramName: String) {
            b.param(paramName, v.removeSuffix(suffix))
        }

        /**
         * Ordinals 1 to 9 map to fixed names, 4 giving "RIGHT"; any other value, 0 included,
         * throws NullPointerException.
         */
        @JvmStatic fun alignmentName(ordinal: Int): String =
            when (ordinal) {
                1 -> "NONE"; 2 -> "LEFT"; 3 -> "TOP"; 4 -> "RIGHT"
                5 -> "BOTTOM"; 6 -> "BASELINE"; 7 -> "CENTER"; 8 -> "CENTER_X"
                9 -> "CENTER_Y"; else -> throw NullPointerException()
            }

        /**
         * Shift, then scale, then add base: v=10, offset=2, scale=3, base=1 gives (10-2)*3+1 = 25.
         */
        @JvmStatic fun scaleAndOffset(v: Float, offset: Float, scale: Float, base: Float): Float =
            (v - offset) * scale + base

        /**
         * A minus sign counts as a character here, so v=-123 with offset 1 gives 4+1 = 5.
         */
        @JvmStatic fun digitCountOffset(v: Int, offset: Int): Int =
            Integer.toString(v).length + offset

        /**
         * An Int's hashCode() is the value itself, so h=1, delta=2, mul=31 gives 93; a product
         * past the Int range wraps.
         */
        @JvmStatic fun mixIntHash(h: Int, delta: Int, mul: Int): Int =
            (h.hashCode() + delta) * mul

        @JvmStatic fun computeFieldSize(tag: Int, totalMessageSize: Int, b: Int, c: Int): Int =
            protobuf.SizeCalculator.computeUInt32SizeNoTag(tag) +
                ((b + c) + totalMessageSize)

        /**
         * Same mixing seeded from the string hash: "a" hashes to 97, so h=0, mul=31 gives 3007.
         */
        @JvmStatic fun mixStringHash(h: Int, mul: Int, field: String): Int =
            (field.hashCode() + h) * mul
    
        /**
         * Returns the very definition it registered, so the caller keeps configuring the object
         * the builder now holds.
         */
        @JvmStatic fun buildWithApplier(mctx: ModuleContext, builder: ModuleBuilder): SingleInstanceDefinition {
            val obj = SingleInstanceDefinition(mctx)
            builder.register(obj)
            return obj
        }

        @JvmStatic fun buildWithEmitter(mctx: ModuleContext, builder: ModuleBuilder): FactoryInstanceDefinition {
            val obj = FactoryInstanceDefinition(mctx)
            builder.register(obj)
            return obj
        }

        @JvmStatic fun kotlinClassOf(scope: @ParameterName("scope") Scope,
                                     definitionId: @ParameterName("definitionId") String,
                                     params: @ParameterName("params") ParametersHolder,
                                     key: @ParameterName("key") String,
                                     clazz: @ParameterName("clazz") Class<*>): KClass<*> =
            clazz.kotlin
    
        /**
         * The type is declared on scopeDef before the qualifier is fetched, so the declaration
         * stands even if the caller drops the result.
         */
        @JvmStatic fun createEmptyFor(javaType: Class<*>, scopeDef: ScopeDefinition): Qualifier? {
            StreamUtils.declareType(scopeDef, javaType.kotlin)
            return ImageLoader.defaultQualifier()
        }

        @JvmStatic fun createNamedFor(javaType: Class<*>, scopeDef: ScopeDefinition, qualifierName: String): Qualifier? {
            StreamUtils.declareType(scopeDef, javaType.kotlin)
            return Qualifier(qualifierName)
        }    
        
        /**
         * Registers a FactoryInstanceDefinition but returns only the default qualifier, so the new
         * definition is reachable only through builder.
         */
        @JvmStatic fun buildEmptyWithApplier(mctx: ModuleContext, builder: ModuleBuilder, @Suppress("UNUSED_PARAMETER") qualifier: ModuleBuilder, @Suppress("UNUSED_PARAMETER") scopeId: String, @Suppress("UNUSED_PARAMETER") definitionId: String): Qualifier? {
            val obj = FactoryInstanceDefinition(mctx)
            builder.register(obj)
            return ImageLoader.defaultQualifier()
        }

        @JvmStatic fun newStringBundle(key: String?, value: String?): Bundle {
            val bundle = Bundle()
            bundle.putString(key, value)
            return bundle
        }

        /**
         * The binder is read before recycle() hands the parcel back to the pool, so callers must
         * not touch the parcel afterwards; a null parcel throws at the !! check.
         */
        @JvmStatic fun readBinderWrapper(parcel: Parcel?): IObjectWrapper? {
            val obj = IObjectWrapper.Stub.asInterface(parcel!!.readStrongBinder())
            parcel.recycle()
            return obj
        }

        @JvmStatic fun withProtoTag(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor? =
            builder.withProperty(AtProtobuf.builder().tag(tag).build())
                .build()
    
        /**
         * Offset 1 is the last element, so a three-element list with offset 1 reads index 2;
         * offset 0 or an offset above the size falls outside the list and throws.
         */
        @JvmStatic fun elementFromEnd(offset: Int, list: List<*>): Any? = list[list.size - offset]

        /**
         * Returns the builder's whole text, not just the hex; negative values print as unsigned,
         * so -1 appends "ffffffff".
         */
        @JvmStatic fun appendHex(v: Int, sb: StringBuilder): String {
            sb.append(Integer.toHexString(v))
            return sb.toString()
        }

        @JvmStatic fun concatTwo(a: String, b: String): String = StringBuilder(a).append(b).toString()

        /**
         * copyOf(count) truncates or pads with nulls: three args with count 2 formats only the
         * first two, count 4 adds a trailing null.
         */
        @JvmStatic fun formatArgs(format: String, @Suppress("UNUSED_PARAMETER") tag: String, count: Int, args: Array<Any?>): String =
            java.lang.String.format(format, *args.copyOf(count))

        @JvmStatic fun concatThree(a: String, b: String, c: String): String =
            StringBuilder(a).append(b).append(c).toString()

        @JvmStatic fun concatFive(a: String, b: String, c: String, d: String, e: String): String =
            StringBuilder(a).append(b).append(c).append(d).append(e).toString()
    
        /**
         * These append helpers mutate sb and return all of its accumulated text: sb holding "x",
         * head 5 and suffix "y" returns "x5y".
         */
        @JvmStatic fun appendIntAndString(sb: StringBuilder, head: Int, suffix: String): String {
            sb.append(head); sb.append(suffix)
            return sb.toString()
        }

        @JvmStatic fun appendStringAndChar(sb: StringBuilder, head: String, suffix: Char): String {
            sb.append(head); sb.append(suffix)
            return sb.toString()
        }

        @JvmStatic fun appendStringAndInt(sb: StringBuilder, head: String, v: Int): String {
            sb.append(head); sb.append(v)
            return sb.toString()
        }

        @JvmStatic fun appendStringIntString(sb: StringBuilder, str: String, v: Int, suffix: String): String {
            sb.append(str); sb.append(v); sb.append(suffix)
            return sb.toString()
        }

        /**
         * Returns the builder rather than a String so callers can keep appending; v=3, str1="a",
         * str2="b" gives a builder holding "a3b".
         */
        @JvmStatic fun newBuilderIntStrings(v: Int, str1: String, str2: String): StringBuilder =
            StringBuilder(str1).append(v).append(str2)

        @JvmStatic fun newBuilderFiveStrings(a: String, b: String, c: String, d: String, e: String): StringBuilder =
            StringBuilder(a).append(b).append(c).append(d).append(e)
    }
}
