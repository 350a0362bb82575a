/*
 * Stateful flat-map over boolean input whose Double state starts at zero.
 */
package operators

import EvolveFunctions._

class CountTrue(input: TypedOperator[Boolean])
  extends StatefulFlatMap[Boolean, Double, Double](input, 0.0d, count, OutputFunctions.count)
