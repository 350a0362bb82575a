/*
 * Stateful flat-map from input events to String outputs; timeout goes to both the evolve and
 * output steps, and both state fields start at Double.MinValue.
 */
package operators

import EvolveFunctions._
import States._

class EventsToSessionBoundary[V](input: TypedOperator[V], timeout: Double)
  extends StatefulFlatMap[V, String, EventsToSessionBoundaryState](
    input,
    EventsToSessionBoundaryState(Double.MinValue, Double.MinValue),
    eventsToSessionBoundary(timeout, _, _),
    OutputFunctions.eventsToSessionBoundary(timeout, _, _, _)
  )
