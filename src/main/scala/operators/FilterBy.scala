/*
 * Joins a value operator with a Boolean operator through the filterBy mapper.
 */
package operators

import BinaryMappers._

class FilterBy[V](input: TypedOperator[V], by: TypedOperator[Boolean]) extends
  BinaryOptionMap[V, Boolean, V](input, by, filterBy(_, _))
