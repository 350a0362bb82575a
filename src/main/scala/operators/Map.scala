/*
 * Stateless StatefulFlatMap applying func to each value, keeping start and end.
 */
package operators

class Map[VIN, VOUT](input: TypedOperator[VIN], func: VIN => VOUT)
  extends StatefulFlatMap[VIN, VOUT, Unit](input, (), (_, _) => (), (_, _, ele) => Seq(Element(ele.start, ele.end, func(ele.value))))
