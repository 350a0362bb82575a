package operators

import java.lang.{Double => JDouble}

import EvolveFunctions._

/**
 * State starts as two NaNs; only evolve receives valueLeft and valueRight.
 */
class DurationBetween[V](input: TypedOperator[V], valueLeft: V, valueRight: V)
  extends StatefulFlatMap[V, Double, States.DurationBetween](input, 
  States.DurationBetween(JDouble.NaN, JDouble.NaN),
    durationBetween(valueLeft, valueRight, _, _),
    OutputFunctions.durationBetween(_, _, _))
