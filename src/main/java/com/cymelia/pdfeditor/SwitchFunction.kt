/*
 * Wraps many small lambdas in one function type: the constructor fixes a target object and a
 * caseId, and each invoke runs the branch for that caseId, casting target and the argument p1 to
 * the types that branch expects. Branches cover Compose scrolling, selection, drawing, semantics
 * and text links, WorkManager lookups through Room, kotlinx serialization descriptors, and calls
 * forwarded to other static methods. Branches run only for their side effect return Unit; the rest
 * return a computed value. The instance holds only target and caseId, so repeated calls on it
 * always take the same branch.
 */
package com.cymelia.pdfeditor

import android.graphics.drawable.Drawable

import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.autofill.AndroidFillableData
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.work.WorkQuery
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.RawWorkInfoDao_Impl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.model.WorkTypeConverters
import androidx.work.impl.utils.RawQueries

import com.inmobi.media.Df
import com.inmobi.media.I2
import com.inmobi.media.Ne
import com.inmobi.media.V5
import com.inmobi.media.W
import com.inmobi.media.Z
import com.inmobi.media.a2
import com.inmobi.media.a6
import com.inmobi.media.ce
import com.inmobi.media.ci
import com.inmobi.media.ff
import com.inmobi.media.fk
import com.inmobi.media.hb
import com.inmobi.media.ib
import com.inmobi.media.ja
import com.inmobi.media.r5
import com.inmobi.media.r7
import com.inmobi.media.te
import com.inmobi.media.va
import com.inmobi.media.xc
import com.ironsource.sdk.controller.v
import com.ironsource.z8

import java.util.UUID

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.sync.MutexImpl
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.json.JsonElement

import org.json.JSONObject

// One function object for many call sites; caseId selects which body runs against target.
class SwitchFunction(@JvmField val target: Any?, @JvmField val caseId: Int) : (Any?) -> Any? {

    /**
     * Only mutexImpl is kept, as target, and caseId is 28, which no numbered branch matches, so
     * invoke runs the else branch; the continuation argument is not stored.
     */
    constructor(
        mutexImpl: MutexImpl,
        impl: MutexImpl.CancellableContinuationWithOwner
    ) : this(target = mutexImpl, caseId = 28)

    /**
     * caseId never changes after construction; if target or p1 has a type the branch does not
     * expect, its cast throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val func = target as ScrollingLogic
                val velocity = p1 as Offset
                // The velocity's OooO00o field and two fields of func are passed to func.OooO0OO,
                // and the result is wrapped back into an Offset.
                return Offset(func.OooO0OO(func.OooOO0O, velocity.OooO00o, func.OooOO0_2))
            }
            1 -> {
                val func = target as MouseSelectionObserver
                val dragEvent = p1 as PointerInputChange
                // OooO00o is called on the change only when the observer's check on the change's
                // OooO0OO value returns true; either way Unit is returned.
                if (func.OooO0OO(dragEvent.OooO0OO)) {
                    dragEvent.OooO00o()
                }
                return Unit
            }
            2 -> {
                // p1 indexes both OooO0o and OooO0oO, so it must be below both sizes; the result
                // is the OooO0o entry, then ": ", then OooO0oo() of the matching OooO0oO entry.
                return (target as SerialDescriptorImpl).OooO0o[p1 as Int] + ": " + target.OooO0oO[p1].OooO0oo()
            }
            3 -> {
                // OooO0oo(4) is called on a state object before that same object reaches the set's
                // OooO0Oo; other values go to the set unchanged.
                if (p1 is StateObjectImpl) {
                    p1.OooO0oo(4)
                }
                (target as MutableScatterSet<Any?>).OooO0Oo(p1)
                return Unit
            }
            4 -> {
                // Builds the raw workspec query for the WorkQuery and maps the rows to WorkInfo
                val workQuery = target as WorkQuery
                // Each non-empty filter adds one clause; only the first clause written is preceded
                // by WHERE, each later one by AND.
                val database = p1 as WorkDatabase
                val mFunc = WorkSpec.OooOoO
                val rawWorkInfoDao = database.OooOOoo()
                val foo = " AND"
                val names = workQuery.OooO0O0
                val tags = workQuery.OooO0OO
                val ids = workQuery.OooO00o
                val arguments = ArrayList<Any?>()
                val sql = StringBuilder("SELECT * FROM workspec")
                val conjunction = " WHERE"
                var _conjunction = conjunction
                val states = workQuery.OooO0Oo
                // States go through WorkTypeConverters.OooO first, so the converted values, not
                // the state objects, are bound.
                if (states.isNotEmpty()) {
                    val stateIds = ArrayList<Any?>(states.size)
                    for (state in states) {
                        stateIds.add(WorkTypeConverters.OooO(state))
                    }
                    sql.append(" WHERE state IN (")
                    RawQueries.OooO00o(stateIds.size, sql)
                    sql.append(")")
                    arguments.addAll(stateIds)
                    _conjunction = foo
                }

                // Ids are bound as their UUID string form.
                if (ids.isNotEmpty()) {
                    val stateIds = ArrayList<Any?>(ids.size)
                    for (id in ids) {
                        stateIds.add(id.toString())
                    }
                    sql.append("$_conjunction id IN (")
                    RawQueries.OooO00o(ids.size, sql)
                    sql.append(")")
                    arguments.addAll(stateIds)
                    _conjunction = foo
                }

                // Tags and names filter through subqueries on worktag and workname, so a spec
                // matches when any of its tags or names is in the list.
                if (!tags.isEmpty()) {
                    sql.append("$_conjunction id IN (SELECT work_spec_id FROM worktag WHERE tag IN (")
                    RawQueries.OooO00o(tags.size, sql)
                    sql.append("))")
                    arguments.addAll(tags)
                    _conjunction = foo
                }

                // Arguments accumulate in clause order (states, ids, tags, names), the same order
                // the clauses enter the SQL; names come last, so the conjunction is not updated
                // here.
                if (!names.isEmpty()) {
                    sql.append("$_conjunction id IN (SELECT work_spec_id FROM workname WHERE name IN (")
                    RawQueries.OooO00o(names.size, sql)
                    sql.append("))")
                    arguments.addAll(names)
                }

                // With every filter empty the statement is just "SELECT * FROM workspec;" and
                // bindArgs is empty, selecting all rows.
                val sqlString = sql.append(";").toString()
                val bindArgs = arguments.toTypedArray()
                val impl = rawWorkInfoDao as RawWorkInfoDao_Impl
                val argCount = bindArgs.size

                // Reuse a pooled query with enough bind slots, otherwise create a new one
                val queryPool = RoomSQLiteQuery.OooOo
                // ceilingEntry picks the pooled query with the smallest key not below argCount,
                // e.g. keys 10 and 15 with argCount 3 yield the key-10 query; it is removed inside
                // the lock, so no other thread takes the same instance.
                val pooledQuery = synchronized(queryPool) {
                    val entry = queryPool.ceilingEntry(argCount)
                    if (entry != null) {
                        queryPool.remove(entry.key)
                        entry.value.also {
                            it.OooOOo0 = sqlString
                            it.OooOo0o = argCount
                        }
                    } else {
                        null
                    }
                }
                // With nothing large enough pooled, a new query sized exactly for argCount gets
                // the same SQL and count.
                val roomQuery = pooledQuery ?: RoomSQLiteQuery(argCount).also {
                    it.OooOOo0 = sqlString
                    it.OooOo0o = argCount
                }
                // The chosen query and bindArgs go to SimpleSQLiteQuery.OooO00o before its SQL
                // text is read back below.
                SimpleSQLiteQuery.OooO00o(roomQuery, bindArgs)

                // checkNotNull throws IllegalStateException if the SQL text is null; both paths
                // above set it.
                val sqlText = checkNotNull(roomQuery.OooOOo0)
                val rawQuery = RoomRawQuery(sqlText, StatementBinder(roomQuery, 28))
                // The DAO's OooO00o field and the raw query block go to DBUtil.OooO0O0; a result
                // that is not a List throws ClassCastException, and mFunc then turns the rows into
                // the returned list.
                val workInfoPojos = DBUtil.OooO0O0(
                    impl.OooO00o, true, false,
                    RawQueryBlock(sqlText, rawQuery, impl, 7)
                ) as List<*>
                val infos = mFunc.apply(workInfoPojos)

                return infos as List<*>
            }
            5 -> {
                val uuid = target as UUID
                // The UUID's string form is the id looked up through the WorkSpec DAO.
                val workSpecDao = (p1 as WorkDatabase).OooOo0o() as WorkSpecDao_Impl
                val id = uuid.toString()
                // The lookup may yield null when no row matches; the branch then returns null
                // instead of calling OooO00o.
                val pojo = DBUtil.OooO0O0(
                    workSpecDao.OooO00o, true, true,
                    DaoBlock(13, id, workSpecDao)
                ) as WorkSpec.WorkInfoPojo?
                return pojo?.OooO00o()
            }
            6 -> {
                val drawable = target as Drawable
                val scope = p1 as DrawScope
                val canvas = scope.drawContext.canvas
                // Bounds are set before drawing and truncated toward zero, so a 100.7 by 50.2
                // scope draws the drawable at 100 by 50 from the top-left origin.
                drawable.setBounds(
                    0,
                    0,
                    scope.size.width.toInt(),
                    scope.size.height.toInt()
                )
                drawable.draw(canvas.nativeCanvas)
                return Unit
            }
            7 -> {
                // p1 must be a function taking the builder scope; it is run once with target as
                // its argument.
                val builderScope = target as TextContextMenuBuilderScope
                (p1 as (TextContextMenuBuilderScope) -> Unit)(builderScope)
                return Unit
            }
            8 -> {
                // Clamps the scroll delta so the offset stays within [0, maximum]
                val position = target as TextFieldScrollerPosition
                // Example: offset 90, maximum 100 and delta 20 sum to 110, so the delta becomes 10
                // and the offset 100; delta -120 sums to -30, so the delta becomes -90 and the
                // offset 0.
                var value = p1 as Float
                val floats = position.OooO00o() + value
                val maximumState = position.OooO0O0
                if (floats > (maximumState as SnapshotMutableFloatStateImpl).OooO()) {
                    value = maximumState.OooO() - position.OooO00o()
                } else if (floats < 0f) {
                    value = -position.OooO00o()
                }
                (position.OooO00o as SnapshotMutableFloatStateImpl).OooOO0(position.OooO00o() + value)
                // The returned value is the delta actually applied, which can be smaller than the
                // one requested.
                return value
            }
            9 -> {
                // Gives link annotations without their own styles the supplied link styles
                val linkRange = p1 as AnnotatedString.Range<AnnotatedString.Annotation>
                val linkAnnotation = linkRange.item
                // Rebuilt annotations keep the range's start and end and their original url or tag
                // and listener; styled annotations and any other type come back unchanged.
                return if (linkAnnotation is LinkAnnotation.Url && linkAnnotation.styles == null) {
                    linkRange.copy(item = LinkAnnotation.Url(linkAnnotation.url, target as TextLinkStyles, linkAnnotation.linkInteractionListener))
                } else if (linkAnnotation is LinkAnnotation.Clickable && linkAnnotation.styles == null) {
                    linkRange.copy(item = LinkAnnotation.Clickable(linkAnnotation.tag, target as TextLinkStyles, linkAnnotation.linkInteractionListener))
                } else {
                    linkRange
                }
            }
            10 -> {
                val value = (p1 as AndroidFillableData).OooO00o
                // isChecked is null for non-toggle values, so only toggles set the state; the
                // Boolean return says whether the value was handled.
                val isChecked = if (value.isToggle) value.toggleValue else null

                if (isChecked != null) {
                    (target as SemanticsPropertyReceiver).OooO0OO(
                        SemanticsProperties.Oooo0O0,
                        if (isChecked) ToggleableState.On else ToggleableState.Off
                    )

                    return true
                }

                return false
            }
            11 -> {
                val transition = target as Transition<*>
                // onDispose returns the effect's result; transition.onDisposed runs only when that
                // effect is disposed.
                return (p1 as DisposableEffectScope).onDispose {
                    transition.onDisposed()
                }
            }
            // p1 is stored in the ref's OooOOo0 field; a null p1 fails the non-null cast to
            // JsonElement.
            12 -> {
                (target as Ref.ObjectRef<Any?>).OooOOo0 = p1 as JsonElement
                return Unit
            }
            13 -> {
                val serializer = target as TripleSerializer<*, *, *>
                // Elements are added as first, second, third, so they take indices 0, 1 and 2,
                // each typed by the descriptor of component serializer OooO00o, OooO0O0 or
                // OooO0OO.
                val serialDescriptor = serializer.OooO00o.getDescriptor()
                (p1 as ClassSerialDescriptorBuilder).OooO00o("first", serialDescriptor)
                p1.OooO00o("second", serializer.OooO0O0.getDescriptor())
                p1.OooO00o("third", serializer.OooO0OO.getDescriptor())
                return Unit
            }
            14 -> {
                // Cases 14 to 27 each cast target and p1 to fixed types and return whatever the
                // called static method returns.
                return V5.a(target as V5, p1 as JSONObject)
            }
            15 -> {
                return Z.a(target as Z, p1 as W)
            }
            16 -> {
                return a2.a(target as a2, p1 as a6)
            }
            17 -> {
                // Target is cast to te while the called method belongs to ce; cases 21, 24 and 27
                // likewise cast target to a type other than the method's owner.
                return ce.a(target as te, p1 as Short)
            }
            18 -> {
                return ci.a(target as ci, p1 as Boolean)
            }
            19 -> {
                return ff.a(target as ff, p1 as Throwable)
            }
            20 -> {
                return fk.a(target as fk, p1 as I2)
            }
            21 -> {
                return hb.a(target as ib, p1 as W)
            }
            22 -> {
                return ja.a(target as ja, p1 as a6)
            }
            23 -> {
                return r5.a(target as r5, p1 as Throwable)
            }
            24 -> {
                return r7.a(target as Df, p1 as ci)
            }
            25 -> {
                return v.OooO0Oo(target as v, p1 as z8)
            }
            26 -> {
                return va.a(target as va, p1 as Ne)
            }
            27 -> {
                return xc.a(target as IntArray, p1 as I2)
            }
            else -> {
                (target as MutexImpl).OooOO0o(null)
                // Reached for caseId 28 from the secondary constructor and for any id outside 0 to
                // 27; p1 is ignored after OooOO0o(null) runs on the mutex.
                return Unit
            }
        }
    }
}
