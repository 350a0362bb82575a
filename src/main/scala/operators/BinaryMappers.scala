/*
 * Two-argument Option functions whose shape fits BinaryOptionMap's func parameter.
 */
package operators

object BinaryMappers {

  def filterBy[V](value: Option[V], flag: Option[Boolean]): Option[V] = flag match {
    case Some(true) => value
    case _ => None
  }

  def divide(left: Option[Double], right: Option[Double]): Option[Double] = (left, right) match {
    // A zero divisor yields None rather than an infinite result.
    case (_, Some(0)) => None
    case (Some(a), Some(b)) => Some(a / b)
    case _ => None
  }

}
