/*
 * Plays each turn by sending every ship on each owned planet to the enemy planet nearest to it.
 * doit buffers input lines until a "go" line, builds a PlanetWars from that buffer, runs DoTurn,
 * logs both sides' ship totals to standard error and then calls FinishTurn.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;

public class Fury1 {
	private PlanetWars pw;

	public void DoTurn(int turn) {
		Planet dest;
		int bestDistance, dist;
		for (Planet myp : pw.MyPlanets()) {
			dest = null;
			// Large start value, so the first nearer enemy planet replaces it; with no enemy
			// planets dest stays null and this planet sends nothing.
			bestDistance = 999999;
			for (Planet enemyp : pw.EnemyPlanets()) {
				dist = PlanetWars.Distance(myp, enemyp);
				if (dist < bestDistance) {
					bestDistance = dist;
					dest = enemyp;
				}
			}
			if (dest != null) {
				pw.IssueOrder(myp, dest, myp.NumShips());
			}
		}
	}

	public static void main(String[] args) {
		new Fury1().doit(args);
	}

	private void doit(String[] args)
	{
		String line = "";
		String message = "";
		int turn = 1;
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		try {
			while ((line = input.readLine()) != null) {
				message += line + "\n";
				if (line.equals("go")) {
					pw = new PlanetWars(message);
					DoTurn(turn);
					int myShips = pw.NumShips(1);
					int enemyShips = pw.NumShips(2);
					System.err.println("End of turn " + turn + ", my ships=" + myShips + ", enemy ships=" + enemyShips);
					pw.FinishTurn();
					message="";
					turn++;
				}
			}
		} catch (Exception e) {
			System.err.println("ERROR: Exception in bot");
			System.exit(1);
		}
	}
}
