/*
 * Turn StatefulFlatMap's before and after states into output elements: a count over the element's
 * span, a duration event once computed, or session end and start events.
 */
package operators

import States._

object OutputFunctions {
  def count(before: Double, after: Double, ele: Element[Boolean]) = Seq(Element(ele.start, ele.end, after))

  def durationBetween[V](before: DurationBetween, after: DurationBetween, ele: Element[V]) =
    if (after.duration.isNaN) Nil else Seq(Element(ele.start, ele.start, after.duration))

  def eventsToSessionBoundary[V](timeout: Double, before: EventsToSessionBoundaryState,
                                 after: EventsToSessionBoundaryState, ele: Element[V]) = {
    // A session ends timeout after its last event: last 1 and timeout 2 give 3.
    val end = before.lastevent + timeout
    if (after.newstart == before.newstart) Nil
    else Seq(Element(end, end, "end")).filter(_ => before.lastevent > Double.MinValue) :+ Element(ele.start, ele.start, "start")
  }
}
