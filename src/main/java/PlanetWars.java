import java.util.ArrayList;
import java.util.List;

public class PlanetWars {
  private List<Planet> planets = new ArrayList<Planet>();
  private List<Fleet> fleets = new ArrayList<Fleet>();

  /**
   * Parses one turn's state: lines "P x y owner ships growth" and
   * "F owner ships source destination totalTurns turnsRemaining". Planets are numbered in the
   * order of their lines; "#" starts a comment. A malformed number is left to the caller.
   */
  public PlanetWars(String gameState)
  {
    for (String line : gameState.split("\n")) {
      int comment = line.indexOf('#');
      if (comment >= 0) line = line.substring(0, comment);
      String[] tokens = line.trim().split("\\s+");
      if (tokens[0].equals("P")) {
        planets.add(new Planet(planets.size(), Integer.parseInt(tokens[3]),
                               Integer.parseInt(tokens[4]), Integer.parseInt(tokens[5]),
                               Double.parseDouble(tokens[1]), Double.parseDouble(tokens[2])));
      } else if (tokens[0].equals("F")) {
        fleets.add(new Fleet(Integer.parseInt(tokens[1]), Integer.parseInt(tokens[2]),
                             Integer.parseInt(tokens[4]), Integer.parseInt(tokens[6])));
      }
    }
  }

  public List<Planet> Planets()
  {
    return planets;
  }

  public List<Fleet> Fleets()
  {
    return fleets;
  }

  public Planet GetPlanet(int planetID)
  {
    return planets.get(planetID);
  }

  public List<Planet> MyPlanets()
  {
    return PlanetsOwnedBy(1, 0, false);
  }

  public List<Planet> EnemyPlanets()
  {
    return PlanetsOwnedBy(2, 0, false);
  }

  public List<Planet> NeutralPlanets()
  {
    return PlanetsOwnedBy(0, 0, false);
  }

  /**
   * The planets that are forecast to belong to player 2 at the given time.
   */
  public List<Planet> PredictedEnemyPlanets(int time)
  {
    return PlanetsOwnedBy(2, time, true);
  }

  public List<Planet> PredictedNeutralPlanets(int time)
  {
    return PlanetsOwnedBy(0, time, true);
  }

  private List<Planet> PlanetsOwnedBy(int owner, int time, boolean predicted)
  {
    List<Planet> result = new ArrayList<Planet>();
    for (Planet p : planets) {
      if ((predicted ? p.PredictedOwner(time) : p.Owner()) == owner) {
        result.add(p);
      }
    }
    return result;
  }

  /**
   * The turns a fleet takes between the two planets: their distance, rounded up.
   */
  public static int Distance(Planet source, Planet destination)
  {
    double dx = source.X() - destination.X();
    double dy = source.Y() - destination.Y();
    return (int)Math.ceil(Math.sqrt(dx * dx + dy * dy));
  }

  /**
   * Sends the order to the engine; the planets are left as they are.
   */
  public void IssueOrder(Planet source, Planet dest, int numShips)
  {
    System.out.println(source.PlanetID() + " " + dest.PlanetID() + " " + numShips);
    System.out.flush();
  }

  public void FinishTurn()
  {
    System.out.println("go");
    System.out.flush();
  }

  /**
   * The ships that the player holds, on its planets and in its fleets.
   */
  public int NumShips(int playerID)
  {
    int numShips = 0;
    for (Planet p : planets) {
      if (p.Owner() == playerID) numShips += p.NumShips();
    }
    for (Fleet f : fleets) {
      if (f.Owner() == playerID) numShips += f.NumShips();
    }
    return numShips;
  }

  public static void Error(String message)
  {
    System.err.println(message);
  }
}
