/*
 * Small case classes holding two Double fields of operator state.
 */
package operators

object States {
    case class EventsToSessionBoundaryState(newstart:Double, lastevent:Double)
    case class DurationBetween(firstTime: Double, duration: Double)
}
