/*
 * Each turn replays fleets in flight into the planets' predictions, then lets every owned planet
 * holding at least twice its growth rate attack predicted enemy planets and then neutral planets,
 * nearest first. attackSize sets the force needed, and kill sends up to double that while the
 * planet has more ships free than needed. doit reads each turn from standard input, runs DoTurn
 * and logs ship totals to standard error.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Fury5 {
	private static final int NOBODY = 0;
	private static final int PLAYER = 1;
	private static final int ENEMY = 2;
	public PlanetWars pw;
	int now;

	/**
	 * Zero for an owned planet, which kill treats as no attack; a neutral needs its garrison plus
	 * one; an enemy also needs its growth over the trip, e.g. 8 ships, growth 2, distance 5 gives
	 * 8+10+1=19.
	 */
	public int attackSize(Planet source, Planet dest) {
		int dist = PlanetWars.Distance(source, dest);
		int result;
		if (dest.Owner() == PLAYER) {
			result = 0;
		}
		else if (dest.Owner() == NOBODY) {
			result = dest.NumShips() + 1;
		}
		else {
			result = dest.NumShips() + dist * dest.GrowthRate() + 1;
		}
		return result;
	}

	public void DoTurn() {
		List<Fleet> arriving = pw.Fleets();
		int time = 0;
		while (arriving.size() > 0) {
			// Removals go into a copy so the loop over arriving is not disturbed.
			List<Fleet> nextArriving = new ArrayList<Fleet>(arriving);
			for (Fleet fleet : arriving) {
				if (fleet.TurnsRemaining() == 1) {
					pw.GetPlanet(fleet.DestinationPlanet()).PredictAttack(0,
							pw.GetPlanet(fleet.Owner()), fleet.Owner(), fleet.NumShips(), false);
					nextArriving.remove(fleet);
				}
				else {
					fleet.TimeStep();
				}
			}
			arriving = nextArriving;
			// No step after the first pass, and none once no fleets remain; otherwise each pass
			// steps every planet's prediction once.
			if (time > 0 && arriving.size() > 0) {
				for (Planet planet : pw.Planets()) {
					planet.PredictedTimeStep(0);
				}
			}
			time++;
		}
		for (Planet source : pw.MyPlanets()) {
			// A planet with growth 4 must hold at least 8 ships before it sends anything.
			if (source.NumShips() < 2 * source.GrowthRate()) {
				continue;
			}
			List<Planet> targets = pw.PredictedEnemyPlanets(0);
			Comparator<Planet> juicyTargets = new Comparator<Planet>() {
				public int compare(Planet o1, Planet o2) {
					// Plain distance from the source, so the nearest planet is tried first.
					int dist0 = (PlanetWars.Distance(o1, source));
					int dist1 = (PlanetWars.Distance(o2, source));
					return dist0 - dist1;
				}
			};
			kill(source, targets, juicyTargets);
			targets = pw.NeutralPlanets();
			kill(source, targets, juicyTargets);
		}
	}

	private void kill(Planet source, List<Planet> targets, Comparator<Planet> comparator) {
		Collections.sort(targets, comparator);
		for (Planet dest : targets) {
			int forceNeeded = attackSize(source, dest);
			int forceAvailable = source.NumShips() - source.ReservedShips(0);
			// Needing 19 with 50 free sends 38; with 19 free nothing is sent, because the check is
			// strict.
			if (forceNeeded > 0 && forceAvailable > forceNeeded) {
				pw.IssueOrder(source, dest, Math.min(forceAvailable, forceNeeded * 2));
			}
		}
	}

	public void doit(String[] args) {
		now = 1;
		StringBuilder message = new StringBuilder();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		try {
			String line;
			while ((line = input.readLine()) != null) {
				message.append(line);
				message.append("\n");
				if (line.equals("go")) {
					pw = new PlanetWars(message.toString());
					message.setLength(0);
					DoTurn();
					int myShips = pw.NumShips(PLAYER);
					int enemyShips = pw.NumShips(ENEMY);
					System.err.println("End of turn " + now + ", my ships=" + myShips + ", enemy ships="
							+ enemyShips);
					pw.FinishTurn();
					now++;
				}
			}
		}
		catch (Exception e) {
			System.err.println("ERROR: Exception in bot");
			System.exit(1);
		}
	}

	public static void main(String[] args) {
		new Fury5().doit(args);
	}
}
