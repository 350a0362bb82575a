/*
 * Contract for graph nodes: forward processes input, upstream operators are dependencies.
 */
package operators

trait AbstractOperator {
  def forward(): Unit

  def getUpstreamOperators: Iterable[AbstractOperator]
}
