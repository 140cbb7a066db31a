public class Fleet {
  private int owner;              // 1 = me, 2 = enemy.
  private int numShips;           // The number of ships in this fleet
  private int destinationPlanet;  // The ID of the planet it flies to
  private int turnsRemaining;     // Turns until it arrives

  public Fleet(int owner, int numShips, int destinationPlanet, int turnsRemaining)
  {
    this.owner = owner;
    this.numShips = numShips;
    this.destinationPlanet = destinationPlanet;
    this.turnsRemaining = turnsRemaining;
  }

  public int Owner()
  {
    return this.owner;
  }

  public int NumShips()
  {
    return this.numShips;
  }

  public int DestinationPlanet()
  {
    return this.destinationPlanet;
  }

  public int TurnsRemaining()
  {
    return this.turnsRemaining;
  }

  /**
   * One turn passes: the fleet comes one turn closer to its destination.
   */
  public void TimeStep()
  {
    this.turnsRemaining--;
  }
}
