/*
 * Combines two Double operators into one Double operator through the divide mapper.
 */
package operators

import BinaryMappers._

class Divide(left: TypedOperator[Double],
             right: TypedOperator[Double]) extends
  BinaryOptionMap[Double, Double, Double](left, right, divide)
