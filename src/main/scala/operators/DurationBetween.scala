/*
 * Stateful flat-map from values of any type to Doubles, driven by the two given values, with a
 * state that starts as a pair of NaNs.
 */
package operators

import EvolveFunctions._

class DurationBetween[V](input: TypedOperator[V], valueLeft: V, valueRight: V)
  extends StatefulFlatMap[V, Double, States.DurationBetween](input, 
  States.DurationBetween(Double.NaN, Double.NaN),
    durationBetween(valueLeft, valueRight, _, _),
    OutputFunctions.durationBetween(_, _, _))
