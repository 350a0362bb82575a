/*
 * Next-state functions for StatefulFlatMap: they count true values, record when valueLeft appears
 * and compute elapsed time at valueRight, and track session gaps.
 */
package operators

import States._

object EvolveFunctions {
  def count(state: Double, ele: Element[Boolean]): Double = if (ele.value) state + 1 else state

  def durationBetween[V](valueLeft: V, valueRight: V, state: DurationBetween, ele: Element[V]): DurationBetween =
    if (ele.value == valueLeft && state.firstTime.isNaN) DurationBetween(ele.start, Double.NaN)
    else if (ele.value == valueRight) DurationBetween(Double.NaN, ele.start - state.firstTime)
    else state.copy(duration = Double.NaN)

  def eventsToSessionBoundary[V](timeout: Double, state: EventsToSessionBoundaryState, ele: Element[V]) =
    // A gap over timeout starts a new session: last event 1, timeout 2, event at 5.
    if (ele.start - state.lastevent > timeout) EventsToSessionBoundaryState(ele.start, ele.start)
    else state.copy(lastevent = ele.start)
}
