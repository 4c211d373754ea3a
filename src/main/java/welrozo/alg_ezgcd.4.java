package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.FoamClass;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

/**
 * Holds the ezGCD routine for multivariate polynomials. Values travel as Word and Record objects,
 * and every arithmetic operation is a closure fetched by slot index from the first environment
 * level.
 */
public class alg_ezgcd implements FoamClass {

	/**
	 * Two-field layout (size, values) that wraps the two-element arrays handed to bracket before
	 * lifting.
	 */
	private static Format FORMAT_5 = new Format(2);
	/**
	 * Two-field layout for one evaluation point: the variable, then the value it is set to.
	 */
	private static Format FORMAT_9 = new Format(2);
	/**
	 * Three-field layout of this method's result: the gcd, then the cofactor of aa, then the
	 * cofactor of bb.
	 */
	private static Format FORMAT_13 = new Format(3);
	/**
	 * Three-field layout for two things: an intermediate (gcd, cofactor, cofactor) triple, or the
	 * (polynomial, image cofactor, content cofactor) triple prepared for lifting.
	 */
	private static Format FORMAT_16 = new Format(3);
	/**
	 * One-field wrapper whose "val" points to a triple. Every null test on these wrappers treats
	 * null as the no-result case.
	 */
	private static Format FORMAT_38 = new Format(1);
	/**
	 * List cell (elt, next) used to collect the variables of both primitive parts.
	 */
	private static Format FORMAT_39 = new Format(2);

	/**
	 * Returns (gcd, cofactor of aa, cofactor of bb). Equal, univariate and ground inputs are
	 * answered directly. Otherwise the operands are ordered by main-variable degree and split into
	 * content and primitive part, and the content gcd is found by recursion. The primitive-part
	 * gcd comes from images taken modulo a prime at evaluation points for every other variable;
	 * once two images agree on degree, the result is lifted. Any failed check restarts with a
	 * fresh prime and fresh points, so the method keeps looping until a check succeeds. pbound is
	 * passed unchanged to recursive calls and to primitive-part extraction, and it seeds the
	 * lifting bound.
	 */
	private MultiRecord c8_ezGCD(Env env1, Word p0_aa, Word p1_bb, Word p2_pbound) {
		Word[] t195 = null;
		Word[] t197 = null;
		Word[] t258 = null;
		Word[] t260 = null;
		BigInteger t6_d_APOS_ = null;
		BigInteger t12_d = null;
		BigInteger t64 = null;
		BigInteger t202 = null;
		BigInteger t203 = null;
		BigInteger t225 = null;
		BigInteger t226 = null;
		BigInteger t265 = null;
		BigInteger t266 = null;
		BigInteger t278 = null;
		BigInteger t279 = null;
		Record t2_div2_QMARK_ = null;
		Record t3_div1_QMARK_ = null;
		Record t5_divides_QMARK_ = null;
		Record t25 = null;
		Record t33 = null;
		Record t40_ev = null;
		Record t47_ev = null;
		Record t54 = null;
		Record t58 = null;
		Record t69 = null;
		Record t78 = null;
		Record t89 = null;
		Record t100 = null;
		Record t103 = null;
		Record t109 = null;
		Record t110 = null;
		Record t117 = null;
		Record t120 = null;
		Record t132 = null;
		Record t133 = null;
		Record t141 = null;
		Record t147 = null;
		Record t153 = null;
		Record t154 = null;
		Record t156 = null;
		Record t158 = null;
		Record t160 = null;
		Record t168 = null;
		Record t175 = null;
		Record t177 = null;
		Record t186 = null;
		Record t196 = null;
		Record t198 = null;
		Record t204 = null;
		Record t216 = null;
		Record t217 = null;
		Record t229 = null;
		Record t230 = null;
		Record t232 = null;
		Record t240 = null;
		Record t249 = null;
		Record t259 = null;
		Record t261 = null;
		Record t267 = null;
		Record t277 = null;
		Record t292 = null;
		Record t301 = null;
		Record t360 = null;
		Record t369 = null;
		Record t370 = null;
		Record t376 = null;
		Record t382 = null;
		Record t386 = null;
		Record t387 = null;
		Record t388 = null;
		Record t389 = null;
		Record t390 = null;
		Record t391 = null;
		Record t396 = null;
		Record t404 = null;
		Record t412 = null;
		Record t420 = null;
		Record t428 = null;
		Record t435 = null;
		Record t441 = null;
		Record t442 = null;
		Record t448 = null;
		Record t454 = null;
		Record t458 = null;
		Record t459 = null;
		Record t460 = null;
		Record t461 = null;
		Record t462 = null;
		Record t463 = null;
		Record t468 = null;
		Record t476 = null;
		Record t484 = null;
		Record t492 = null;
		Record t500 = null;
		Record t507 = null;
		Record t516 = null;
		Record t519 = null;
		Record t525 = null;
		Record t526 = null;
		Record t533 = null;
		Record t536 = null;
		Record t548 = null;
		Record t549 = null;
		Record t557 = null;
		Record t563 = null;
		int t94 = 0;
		int t95 = 0;
		int t96 = 0;
		int t143 = 0;
		int t144 = 0;
		int t145 = 0;
		int t510 = 0;
		int t511 = 0;
		int t512 = 0;
		int t559 = 0;
		int t560 = 0;
		int t561 = 0;
		Word t0_div2 = null;
		Word t1_div1 = null;
		Word t4_q = null;
		Word t7_gx_APOS_ = null;
		Word t8_cob_APOS_ = null;
		Word t9_coa_APOS_ = null;
		Word t10_evArr_APOS_ = null;
		Word t11_p_APOS_ = null;
		Word t13_gx = null;
		Word t14_bx = null;
		Word t15_ax = null;
		Word t16_cob = null;
		Word t17_coa = null;
		Word t18_evArr = null;
		Word t19_r3 = null;
		Word t20_r2 = null;
		Word t21_r1 = null;
		Word t22_contb = null;
		Word t23_conta = null;
		Word t24_g = null;
		Word t26 = null;
		Word t27 = null;
		Word t28 = null;
		Word t29 = null;
		Word t30 = null;
		Word t31 = null;
		Word t32 = null;
		Word t34 = null;
		Word t35 = null;
		Word t36 = null;
		Word t37 = null;
		Word t38 = null;
		Word t39 = null;
		Word t45 = null;
		Word t46 = null;
		Word t52 = null;
		Word t53 = null;
		Word t55 = null;
		Word t56 = null;
		Word t57 = null;
		Word t59 = null;
		Word t60 = null;
		Word t61 = null;
		Word t62 = null;
		Word t63 = null;
		Word t68 = null;
		Word t74 = null;
		Word t75 = null;
		Word t76 = null;
		Word t77 = null;
		Word t83 = null;
		Word t84 = null;
		Word t85 = null;
		Word t86 = null;
		Word t87 = null;
		Word t88 = null;
		Word t92 = null;
		Word t93 = null;
		Word t97 = null;
		Word t98 = null;
		Word t99 = null;
		Word t101 = null;
		Word t102 = null;
		Word t104 = null;
		Word t115 = null;
		Word t116 = null;
		Word t118 = null;
		Word t119 = null;
		Word t126 = null;
		Word t127 = null;
		Word t134 = null;
		Word t135 = null;
		Word t136 = null;
		Word t150 = null;
		Word t151 = null;
		Word t152 = null;
		Word t155 = null;
		Word t157 = null;
		Word t159 = null;
		Word t165 = null;
		Word t166 = null;
		Word t167 = null;
		Word t173 = null;
		Word t174 = null;
		Word t176 = null;
		Word t182 = null;
		Word t183 = null;
		Word t184 = null;
		Word t185 = null;
		Word t191 = null;
		Word t192 = null;
		Word t194 = null;
		Word t209 = null;
		Word t211 = null;
		Word t212 = null;
		Word t213 = null;
		Word t214 = null;
		Word t215 = null;
		Word t218 = null;
		Word t219 = null;
		Word t220 = null;
		Word t221 = null;
		Word t222 = null;
		Word t223 = null;
		Word t224 = null;
		Word t227 = null;
		Word t228 = null;
		Word t231 = null;
		Word t237 = null;
		Word t238 = null;
		Word t239 = null;
		Word t245 = null;
		Word t246 = null;
		Word t247 = null;
		Word t248 = null;
		Word t254 = null;
		Word t255 = null;
		Word t257 = null;
		Word t272 = null;
		Word t274 = null;
		Word t275 = null;
		Word t276 = null;
		Word t280 = null;
		Word t281 = null;
		Word t283 = null;
		Word t284 = null;
		Word t285 = null;
		Word t286 = null;
		Word t287 = null;
		Word t291 = null;
		Word t297 = null;
		Word t298 = null;
		Word t299 = null;
		Word t300 = null;
		Word t306 = null;
		Word t307 = null;
		Word t308 = null;
		Word t309 = null;
		Word t310 = null;
		Word t311 = null;
		Word t312 = null;
		Word t313 = null;
		Word t314 = null;
		Word t315 = null;
		Word t316 = null;
		Word t317 = null;
		Word t318 = null;
		Word t319 = null;
		Word t320 = null;
		Word t321 = null;
		Word t322 = null;
		Word t323 = null;
		Word t324 = null;
		Word t325 = null;
		Word t326 = null;
		Word t327 = null;
		Word t328 = null;
		Word t329 = null;
		Word t330 = null;
		Word t331 = null;
		Word t332 = null;
		Word t333 = null;
		Word t334 = null;
		Word t335 = null;
		Word t336 = null;
		Word t337 = null;
		Word t338 = null;
		Word t339 = null;
		Word t340 = null;
		Word t341 = null;
		Word t342 = null;
		Word t343 = null;
		Word t344 = null;
		Word t345 = null;
		Word t346 = null;
		Word t347 = null;
		Word t348 = null;
		Word t349 = null;
		Word t350 = null;
		Word t351 = null;
		Word t352 = null;
		Word t353 = null;
		Word t354 = null;
		Word t355 = null;
		Word t356 = null;
		Word t357 = null;
		Word t358 = null;
		Word t359 = null;
		Word t363 = null;
		Word t364 = null;
		Word t365 = null;
		Word t366 = null;
		Word t367 = null;
		Word t368 = null;
		Word t371 = null;
		Word t372 = null;
		Word t373 = null;
		Word t374 = null;
		Word t375 = null;
		Word t377 = null;
		Word t378 = null;
		Word t379 = null;
		Word t380 = null;
		Word t381 = null;
		Word t383 = null;
		Word t384 = null;
		Word t385 = null;
		Word t392 = null;
		Word t393 = null;
		Word t394 = null;
		Word t395 = null;
		Word t401 = null;
		Word t402 = null;
		Word t403 = null;
		Word t409 = null;
		Word t410 = null;
		Word t411 = null;
		Word t417 = null;
		Word t418 = null;
		Word t419 = null;
		Word t425 = null;
		Word t426 = null;
		Word t427 = null;
		Word t433 = null;
		Word t434 = null;
		Word t436 = null;
		Word t437 = null;
		Word t438 = null;
		Word t439 = null;
		Word t440 = null;
		Word t443 = null;
		Word t444 = null;
		Word t445 = null;
		Word t446 = null;
		Word t447 = null;
		Word t449 = null;
		Word t450 = null;
		Word t451 = null;
		Word t452 = null;
		Word t453 = null;
		Word t455 = null;
		Word t456 = null;
		Word t457 = null;
		Word t464 = null;
		Word t465 = null;
		Word t466 = null;
		Word t467 = null;
		Word t473 = null;
		Word t474 = null;
		Word t475 = null;
		Word t481 = null;
		Word t482 = null;
		Word t483 = null;
		Word t489 = null;
		Word t490 = null;
		Word t491 = null;
		Word t497 = null;
		Word t498 = null;
		Word t499 = null;
		Word t505 = null;
		Word t506 = null;
		Word t508 = null;
		Word t509 = null;
		Word t513 = null;
		Word t514 = null;
		Word t515 = null;
		Word t517 = null;
		Word t518 = null;
		Word t520 = null;
		Word t531 = null;
		Word t532 = null;
		Word t534 = null;
		Word t535 = null;
		Word t542 = null;
		Word t543 = null;
		Word t550 = null;
		Word t551 = null;
		Word t552 = null;
		Word t566 = null;
		Word t567 = null;
		Word t568 = null;
		Word t569 = null;
		Word t570 = null;
		Word t571 = null;
		Word t572 = null;
		Word t573 = null;
		Word t574 = null;
		Word t575 = null;
		Word t576 = null;
		Word t577 = null;
		Word t578 = null;
		boolean t65 = false;
		boolean t122 = false;
		boolean t146 = false;
		boolean t210 = false;
		boolean t273 = false;
		boolean t282 = false;
		boolean t288 = false;
		boolean t538 = false;
		boolean t562 = false;
		Object t121 = null;
		Object t123 = null;
		Object t124 = null;
		Object t125 = null;
		Object t142 = null;
		Object t199 = null;
		Object t200 = null;
		Object t262 = null;
		Object t263 = null;
		Object t537 = null;
		Object t539 = null;
		Object t540 = null;
		Object t541 = null;
		Clos t41 = null;
		Clos t42 = null;
		Clos t43 = null;
		Clos t44 = null;
		Clos t48 = null;
		Clos t49 = null;
		Clos t50 = null;
		Clos t51 = null;
		Clos t66 = null;
		Clos t67 = null;
		Clos t70 = null;
		Clos t71 = null;
		Clos t72 = null;
		Clos t73 = null;
		Clos t79 = null;
		Clos t80 = null;
		Clos t81 = null;
		Clos t82 = null;
		Clos t90 = null;
		Clos t91 = null;
		Clos t105 = null;
		Clos t106 = null;
		Clos t107 = null;
		Clos t108 = null;
		Clos t111 = null;
		Clos t112 = null;
		Clos t113 = null;
		Clos t114 = null;
		Clos t128 = null;
		Clos t129 = null;
		Clos t130 = null;
		Clos t131 = null;
		Clos t137 = null;
		Clos t138 = null;
		Clos t139 = null;
		Clos t140 = null;
		Clos t161 = null;
		Clos t162 = null;
		Clos t163 = null;
		Clos t164 = null;
		Clos t169 = null;
		Clos t170 = null;
		Clos t171 = null;
		Clos t172 = null;
		Clos t178 = null;
		Clos t179 = null;
		Clos t180 = null;
		Clos t181 = null;
		Clos t187 = null;
		Clos t188 = null;
		Clos t189 = null;
		Clos t190 = null;
		Clos t193 = null;
		Clos t201 = null;
		Clos t205 = null;
		Clos t206 = null;
		Clos t207 = null;
		Clos t208 = null;
		Clos t233 = null;
		Clos t234 = null;
		Clos t235 = null;
		Clos t236 = null;
		Clos t241 = null;
		Clos t242 = null;
		Clos t243 = null;
		Clos t244 = null;
		Clos t250 = null;
		Clos t251 = null;
		Clos t252 = null;
		Clos t253 = null;
		Clos t256 = null;
		Clos t264 = null;
		Clos t268 = null;
		Clos t269 = null;
		Clos t270 = null;
		Clos t271 = null;
		Clos t289 = null;
		Clos t290 = null;
		Clos t293 = null;
		Clos t294 = null;
		Clos t295 = null;
		Clos t296 = null;
		Clos t302 = null;
		Clos t303 = null;
		Clos t304 = null;
		Clos t305 = null;
		Clos t361 = null;
		Clos t362 = null;
		Clos t397 = null;
		Clos t398 = null;
		Clos t399 = null;
		Clos t400 = null;
		Clos t405 = null;
		Clos t406 = null;
		Clos t407 = null;
		Clos t408 = null;
		Clos t413 = null;
		Clos t414 = null;
		Clos t415 = null;
		Clos t416 = null;
		Clos t421 = null;
		Clos t422 = null;
		Clos t423 = null;
		Clos t424 = null;
		Clos t429 = null;
		Clos t430 = null;
		Clos t431 = null;
		Clos t432 = null;
		Clos t469 = null;
		Clos t470 = null;
		Clos t471 = null;
		Clos t472 = null;
		Clos t477 = null;
		Clos t478 = null;
		Clos t479 = null;
		Clos t480 = null;
		Clos t485 = null;
		Clos t486 = null;
		Clos t487 = null;
		Clos t488 = null;
		Clos t493 = null;
		Clos t494 = null;
		Clos t495 = null;
		Clos t496 = null;
		Clos t501 = null;
		Clos t502 = null;
		Clos t503 = null;
		Clos t504 = null;
		Clos t521 = null;
		Clos t522 = null;
		Clos t523 = null;
		Clos t524 = null;
		Clos t527 = null;
		Clos t528 = null;
		Clos t529 = null;
		Clos t530 = null;
		Clos t544 = null;
		Clos t545 = null;
		Clos t546 = null;
		Clos t547 = null;
		Clos t553 = null;
		Clos t554 = null;
		Clos t555 = null;
		Clos t556 = null;
		Object t558 = null;
		Env t148 = null;
		Env t149 = null;
		Env t564 = null;
		Env t565 = null;
		// env4 is three levels up; its level supplies the "random" closure used to choose which
		// evaluation point to perturb.
		Env env2 = env1.parent();
		Env env3 = env2.parent();
		Env env4 = env3.parent();
		EnvRecord lvl1 = env1.level();
		EnvRecord lvl4 = env4.level();
		// Dispatch loop: target names the next basic block, -1 is the entry block.
		int target = -1;
		// Each pass runs the basic block chosen by target. A case ends in one of three ways:
		// continue to jump, a deliberate fall-through into the next case, or a break. A labelled
		// break resumes right after that label's closing brace, so the code between the switch and
		// the loop end also belongs to the block graph.
		while (true) {
			// Exits: break l2 (case 111) goes to the test for an early answer in t435. break l3
			// (cases -1 and 96) goes to the ground checks. break l4 (case 135) re-enters the
			// leading-coefficient loop body. break l5 (case 134) restarts that loop over the
			// current points. break l6 (case 145) picks the random index. A plain break (cases 1
			// and 129) starts the evaluation-point setup.
			l2: {
				l3: {
					l4: {
						l5: {
							l6: {
								switch (target) {
									case -1:
										// Equal inputs short-circuit through case 94 to (copy of
										// aa, 1, 1).
										if (ccall_WxWW(Clos.fromValue(lvl1.getField(6, "=")), p0_aa, p1_bb).toBool()) {
											target = 94;
											continue;
										}
										// If both inputs are univariate in the same main variable,
										// case 97 computes a plain univariate gcd. Any other
										// univariate mix drops to the ground checks.
										if (ccall_WxW(Clos.fromValue(lvl1.getField(28, "univariate?")), p0_aa).toBool()) {
											target = 148;
											continue;
										}
										// Neither equal nor univariate: check for a ground operand
										// before taking the general path.
										break l3;
									// Recursive gcd of the two contents t29 and t31, with their
									// cofactors. Used when none of the shortcuts in cases 112 to
									// 118 applies.
									case 0:
										{
											MultiRecord inner = c8_ezGCD(env1, t29, t31, p2_pbound);
											t37 = Word.U.fromValue(inner.getField(0, ""));
											t38 = Word.U.fromValue(inner.getField(1, ""));
											t39 = Word.U.fromValue(inner.getField(2, ""));
											t24_g = t37;
											t23_conta = t38;
											t22_contb = t39;
											target = 1;
											continue;
										}
									// Leaves the switch, so execution continues with the
									// evaluation-point setup that follows it.
									case 1:
										break;
									// Reached when the leading-coefficient loop runs out of points
									// or stops on a zero. A zero sends control to case 137, which
									// bumps one point and tries again.
									case 136:
										{
											if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")), t509).toBool()) {
												target = 137;
												continue;
											}
											if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")), t508).toBool()) {
												target = 137;
												continue;
											}
											// The accepted points become the reference array
											// t18_evArr. coa and cob start as the two primitive
											// parts.
											t18_evArr = t515;
											t17_coa = t30;
											t16_cob = t32;
											// Each generator returns (done?, step!, value, bound).
											// Every loop calls step! first and only then tests
											// done?, so even the first element is read after one
											// step.
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(74,
													"generator")), t515));
											t41 = Clos.fromValue(gen.getField(0, "done?"));
											t42 = Clos.fromValue(gen.getField(1, "step!"));
											t43 = Clos.fromValue(gen.getField(2, "value"));
											t44 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 2:
										ccall_Xx(t42);
										if (ccall_Wx(t41).toBool()) {
											target = 3;
											continue;
										}
										t40_ev = (Record) ccall_Wx(t43);
										t45 = Word.U.fromValue(t40_ev.getField(0, ""));
										t46 = Word.U.fromValue(t40_ev.getField(1, ""));
										// Substituting every point leaves coa and cob depending
										// only on the main variable, because the points cover
										// every other variable of both primitive parts.
										t17_coa = ccall_WxWWW(Clos.fromValue(lvl1.getField(34, "eval")), t17_coa, t45,
												t46);
										t16_cob = ccall_WxWWW(Clos.fromValue(lvl1.getField(34, "eval")), t16_cob, t45,
												t46);
										target = 2;
										continue;
									// Reduce the evaluated coa modulo the prime t359 and rebuild
									// it as a univariate image. Each support term adds coef * x^e,
									// where e is its degree in the main variable t285.
									case 3:
										{
											t289 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(14, "map!")),
													ccall_WxW(Clos.fromValue(lvl1.getField(4, "modP")), t359));
											t308 = ccall_WxW(t289, t17_coa);
											t300 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(51, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(18,
													"support")), t308));
											t302 = Clos.fromValue(gen.getField(0, "done?"));
											t303 = Clos.fromValue(gen.getField(1, "step!"));
											t304 = Clos.fromValue(gen.getField(2, "value"));
											t305 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 78:
										ccall_Xx(t303);
										if (ccall_Wx(t302).toBool()) {
											target = 79;
											continue;
										}
										t301 = (Record) ccall_Wx(t304);
										t306 = Word.U.fromValue(t301.getField(0, ""));
										t307 = Word.U.fromValue(t301.getField(1, ""));
										t300 = ccall_WxWW(Clos.fromValue(lvl1.getField(53, "add!")), t300,
												ccall_WxWW(Clos.fromValue(lvl1.getField(56, "term")), t306,
												ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t307, t285)));
										target = 78;
										continue;
									// The primitive parts are coprime, so the gcd is the content
									// gcd. Each cofactor is its content cofactor times the whole
									// primitive part.
									case 4:
										t21_r1 = ccall_WxWW(Clos.fromValue(lvl1.getField(20, "*")), t23_conta, t30);
										t20_r2 = ccall_WxWW(Clos.fromValue(lvl1.getField(20, "*")), t22_contb, t32);
										// With canonical? set, case 159 scales the triple so the
										// gcd's leading coefficient is normalized before
										// returning.
										if (Word.U.fromValue(lvl1.getField(3, "canonical?")).toBool()) {
											target = 159;
											continue;
										}
										t346 = t24_g;
										t347 = t21_r1;
										t348 = t20_r2;
									// t288 means the operands were swapped in case 150. The two
									// cofactors are then returned in exchanged positions so they
									// match aa and bb again.
									case 87:
										{
											if (t288) {
												target = 5;
												continue;
											}
											MultiRecord result = new MultiRecord(FORMAT_13);
											result.setField(0, "", (Value) t346);
											result.setField(1, "", (Value) t347);
											result.setField(2, "", (Value) t348);
											return result;
										}
									case 5:
										{
											MultiRecord result = new MultiRecord(FORMAT_13);
											result.setField(0, "", (Value) t346);
											result.setField(1, "", (Value) t348);
											result.setField(2, "", (Value) t347);
											return result;
										}
									// First image gcd gx of the two univariate images; its degree
									// d becomes the working estimate. bx is passed to gcd as a
									// copy.
									case 77:
										t14_bx = t291;
										t13_gx = ccall_WxWW(Clos.fromValue(lvl1.getField(62, "gcd")), t300,
												ccall_WxW(Clos.fromValue(lvl1.getField(50, "copy")), t291));
										t12_d = ccall_WxW(Clos.fromValue(lvl1.getField(57, "degree")), t13_gx).toBInt();
										// Degree 0 here means the images are coprime.
										if (foamj.Math.isZero(t12_d)) {
											target = 4;
											continue;
										}
										// The current prime and points seed the search for a
										// confirming image in case 6.
										t11_p_APOS_ = t359;
										t10_evArr_APOS_ = t515;
									// Loop head for each further image. When p' tests zero,
									// getPrime supplies the prime; otherwise the next prime after
									// p' is used.
									case 6:
										if (ccall_WxW(Clos.fromValue(lvl1.getField(37, "zero?")), t11_p_APOS_).toBool()) {
											target = 21;
											continue;
										}
										t89 = (Record) ccall_WxW(Clos.fromValue(lvl1.getField(48, "nextPrime")),
												t11_p_APOS_);
									case 22:
										t88 = Word.U.fromValue(t89.getField(0, "val"));
										t87 = ccall_WxWW(Clos.fromValue(lvl1.getField(32, "leadingCoefficient")), t30,
												t285);
										t86 = ccall_WxWW(Clos.fromValue(lvl1.getField(32, "leadingCoefficient")), t32,
												t285);
									// A prime that makes either leading coefficient vanish would
									// drop the image degree, so case 24 moves on to the next
									// prime.
									case 23:
										t90 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(14, "map!")),
												ccall_WxW(Clos.fromValue(lvl1.getField(4, "modP")), t88));
										if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")), ccall_WxW(t90, t87))
												.toBool()) {
											target = 24;
											continue;
										}
										t91 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(14, "map!")),
												ccall_WxW(Clos.fromValue(lvl1.getField(4, "modP")), t88));
										if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")), ccall_WxW(t91, t86))
												.toBool()) {
											target = 24;
											continue;
										}
										// Only an accepted prime is remembered, so the next pass
										// starts searching after it.
										t11_p_APOS_ = t88;
										t98 = ccall_WxWW(Clos.fromValue(lvl1.getField(32, "leadingCoefficient")), t30,
												t285);
										t97 = ccall_WxWW(Clos.fromValue(lvl1.getField(32, "leadingCoefficient")), t32,
												t285);
										t96 = 0;
										// Index of the last evaluation point. t96 restarts at 0
										// for the round-robin bumps in case 32.
										t95 = Word.U.fromValue(((Record) t10_evArr_APOS_).getField(0, "size")).toSInt()
												- 1;
										// With no previous points, case 25 builds a fresh array
										// from the variables of both primitive parts.
										if (ccall_WxW(Clos.fromValue(lvl1.getField(72, "empty?")), t10_evArr_APOS_)
												.toBool()) {
											target = 25;
											continue;
										}
										// Work on a copy so the reference array t18_evArr stays
										// unchanged. Case 9 releases the reference only after
										// adopting this copy.
										t99 = ccall_WxW(Clos.fromValue(lvl1.getField(71, "copy")), t10_evArr_APOS_);
										// Draw a random index into the evaluation points.
										Clos.fromValue(lvl4.getField(11, "random")).getEnv().ensure();
										t148 = Clos.fromValue(lvl4.getField(11, "random")).getEnv();
										Clos.fromValue(t148.nthParent(2).level().getField(2, "randomInteger")).getEnv()
												.ensure();
										t149 = Clos.fromValue(t148.nthParent(2).level().getField(2, "randomInteger"))
												.getEnv();
										t144 = ccall_WxW(Clos.fromValue(t149.level().getField(0, "apply")),
												Word.U.fromValue(t149.level().getField(9, "rand0"))).toSInt();
										// randomInteger may return a negative value; case 39
										// negates it before the modulo.
										if (t144 < 0) {
											target = 39;
											continue;
										}
										t143 = t144;
									case 40:
										// Index into the points, in 0..size-1 once t143 is
										// non-negative. Example: t143 = 17 with 5 points gives
										// index 2.
										t94 = t143 % (t95 + 1);
										t125 = Word.U.toArray(Word.U.fromValue(((Record) t99).getField(1, "arr")));
										t100 = (Record) ((Word[]) (Word[]) t125)[t94];
										t101 = Word.U.fromValue(t100.getField(0, ""));
										t102 = Word.U.fromValue(t100.getField(1, ""));
										// Bump the chosen point's value by one, modulo the new
										// prime t88. Example: with prime 7, a value of 6 becomes
										// 0.
										t567 = ccall_WxWW(Clos.fromValue(lvl1.getField(46, "mod")),
												ccall_WxWW(Clos.fromValue(lvl1.getField(36, "+")), t102,
												ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(39, "1")))), t88);
										t103 = new Record(FORMAT_9);
										t103.setField(0, "", (Value) t101);
										t103.setField(1, "", (Value) t567);
										t142 = Word.U.toArray(Word.U.fromValue(((Record) t99).getField(1, "arr")));
										((Word[]) (Word[]) t142)[t94] = Word.U.fromRec(t103);
									// Evaluate both leading coefficients at every point. The loop
									// in case 30 stops early as soon as either becomes zero.
									case 29:
										{
											t93 = t98;
											t92 = t97;
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(74,
													"generator")), t99));
											t111 = Clos.fromValue(gen.getField(0, "done?"));
											t112 = Clos.fromValue(gen.getField(1, "step!"));
											t113 = Clos.fromValue(gen.getField(2, "value"));
											t114 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 30:
										ccall_Xx(t112);
										if (ccall_Wx(t111).toBool()) {
											target = 31;
											continue;
										}
										t110 = (Record) ccall_Wx(t113);
										t115 = Word.U.fromValue(t110.getField(0, ""));
										t116 = Word.U.fromValue(t110.getField(1, ""));
										t93 = ccall_WxWWW(Clos.fromValue(lvl1.getField(34, "eval")), t93, t115, t116);
										t92 = ccall_WxWWW(Clos.fromValue(lvl1.getField(34, "eval")), t92, t115, t116);
										if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")), t93).toBool()) {
											target = 31;
											continue;
										}
										if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")), t92).toBool()) {
											target = 31;
											continue;
										}
										target = 30;
										continue;
									// A zero leading coefficient at these points sends control to
									// case 32, which bumps another point and re-evaluates.
									// Otherwise both primitive parts are evaluated at the points.
									case 31:
										{
											if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")), t93).toBool()) {
												target = 32;
												continue;
											}
											if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")), t92).toBool()) {
												target = 32;
												continue;
											}
											t10_evArr_APOS_ = t99;
											t9_coa_APOS_ = t30;
											t8_cob_APOS_ = t32;
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(74,
													"generator")), t99));
											t48 = Clos.fromValue(gen.getField(0, "done?"));
											t49 = Clos.fromValue(gen.getField(1, "step!"));
											t50 = Clos.fromValue(gen.getField(2, "value"));
											t51 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 7:
										ccall_Xx(t49);
										if (ccall_Wx(t48).toBool()) {
											target = 8;
											continue;
										}
										t47_ev = (Record) ccall_Wx(t50);
										t52 = Word.U.fromValue(t47_ev.getField(0, ""));
										t53 = Word.U.fromValue(t47_ev.getField(1, ""));
										t9_coa_APOS_ = ccall_WxWWW(Clos.fromValue(lvl1.getField(34, "eval")),
												t9_coa_APOS_, t52, t53);
										t8_cob_APOS_ = ccall_WxWWW(Clos.fromValue(lvl1.getField(34, "eval")),
												t8_cob_APOS_, t52, t53);
										target = 7;
										continue;
									// Same rebuild as case 3 for the new prime: t77 becomes the
									// univariate image of coa' modulo t88.
									case 8:
										{
											t67 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(14, "map!")),
													ccall_WxW(Clos.fromValue(lvl1.getField(4, "modP")), t88));
											t85 = ccall_WxW(t67, t9_coa_APOS_);
											t77 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(51, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(18,
													"support")), t85));
											t79 = Clos.fromValue(gen.getField(0, "done?"));
											t80 = Clos.fromValue(gen.getField(1, "step!"));
											t81 = Clos.fromValue(gen.getField(2, "value"));
											t82 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 19:
										ccall_Xx(t80);
										if (ccall_Wx(t79).toBool()) {
											target = 20;
											continue;
										}
										t78 = (Record) ccall_Wx(t81);
										t83 = Word.U.fromValue(t78.getField(0, ""));
										t84 = Word.U.fromValue(t78.getField(1, ""));
										t77 = ccall_WxWW(Clos.fromValue(lvl1.getField(53, "add!")), t77,
												ccall_WxWW(Clos.fromValue(lvl1.getField(56, "term")), t83,
												ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t84, t285)));
										target = 19;
										continue;
									// A strictly smaller image degree replaces the estimate, both
									// images, gx and the points. The search then continues from
									// case 6 to confirm it.
									case 9:
										t15_ax = t77;
										t14_bx = t68;
										t13_gx = t7_gx_APOS_;
										t12_d = t6_d_APOS_;
										// The old reference array is released because t99 was
										// copied from it rather than shared.
										ccall_XxW(Clos.fromValue(lvl1.getField(73, "free!")), t18_evArr);
										t18_evArr = t99;
										target = 6;
										continue;
									// Two agreeing images of degree 0 mean the primitive parts are
									// coprime. The result is built the same way as in case 4.
									case 10:
										t21_r1 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t23_conta, t30);
										t20_r2 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t22_contb, t32);
										if (Word.U.fromValue(lvl1.getField(3, "canonical?")).toBool()) {
											target = 158;
											continue;
										}
										t355 = t24_g;
										t356 = t20_r2;
									case 89:
										{
											if (t288) {
												target = 11;
												continue;
											}
											MultiRecord result = new MultiRecord(FORMAT_13);
											result.setField(0, "", (Value) t355);
											result.setField(1, "", (Value) t21_r1);
											result.setField(2, "", (Value) t356);
											return result;
										}
									case 11:
										{
											MultiRecord result = new MultiRecord(FORMAT_13);
											result.setField(0, "", (Value) t355);
											result.setField(1, "", (Value) t356);
											result.setField(2, "", (Value) t21_r1);
											return result;
										}
									// The image degree equals the degree of bb's primitive part,
									// so that primitive part itself is tried as the gcd.
									case 12:
										t5_divides_QMARK_ = (Record) ccall_WxWW(Clos.fromValue(lvl1.getField(33,
												"exactQuotient")), t30, t32);
										// No exact quotient means bb's primitive part is not the
										// gcd. Case 156 lowers d by one, so from then on an image
										// of the old degree counts as too large and is discarded.
										if (t5_divides_QMARK_ == null) {
											target = 156;
											continue;
										}
										// When a = q * b: the gcd is the content gcd times bb's
										// primitive part, aa's cofactor is q times its content
										// cofactor, and bb's cofactor is just its content
										// cofactor.
										t4_q = Word.U.fromValue(t5_divides_QMARK_.getField(0, "val"));
										t21_r1 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t4_q,
												t23_conta);
										t20_r2 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t24_g, t32);
										if (Word.U.fromValue(lvl1.getField(3, "canonical?")).toBool()) {
											target = 157;
											continue;
										}
										t326 = t20_r2;
										t327 = t21_r1;
										t328 = t22_contb;
									case 83:
										{
											if (t288) {
												target = 13;
												continue;
											}
											MultiRecord result = new MultiRecord(FORMAT_13);
											result.setField(0, "", (Value) t326);
											result.setField(1, "", (Value) t327);
											result.setField(2, "", (Value) t328);
											return result;
										}
									case 13:
										{
											MultiRecord result = new MultiRecord(FORMAT_13);
											result.setField(0, "", (Value) t326);
											result.setField(1, "", (Value) t328);
											result.setField(2, "", (Value) t327);
											return result;
										}
									// Neither image cofactor is coprime to gx. Search small
									// multipliers i (t226) and j (t225) until (i*ax + j*bx)/gx is
									// coprime to gx, then lift that combination in case 60.
									case 14:
										t226 = BigInteger.ONE;
										t224 = ccall_WxWW(Clos.fromValue(lvl1.getField(20, "*")), t23_conta, t22_contb);
									// i starts at 2 and j runs from 1 to i. The pairs tried are
									// (2,1), (2,2), (3,1), (3,2), (3,3), (4,1) and so on.
									case 154:
										t226 = foamj.Math.next(t226);
										t223 = ccall_WxWW(Clos.fromValue(lvl1.getField(54, "*")), Word.U.fromBInt(t226),
												t15_ax);
										t225 = BigInteger.ONE;
									// j greater than i means this i is exhausted; case 154 moves
									// to the next i and resets j to 1.
									case 59:
										if (foamj.Math.lt(t226, t225)) {
											target = 154;
											continue;
										}
										t222 = ccall_WxWW(Clos.fromValue(lvl1.getField(54, "*")), Word.U.fromBInt(t225),
												t14_bx);
										t221 = ccall_WxWW(Clos.fromValue(lvl1.getField(52, "+")), t223, t222);
										t220 = ccall_WxWW(Clos.fromValue(lvl1.getField(60, "quotient")), t221, t13_gx);
										if (ccall_WxW(Clos.fromValue(lvl1.getField(55, "one?")),
												ccall_WxWW(Clos.fromValue(lvl1.getField(62, "gcd")), t220, t13_gx))
												.toBool()) {
											target = 60;
											continue;
										}
										t225 = foamj.Math.next(t225);
										target = 59;
										continue;
									// Swapped-order return for the lifted combination (see case
									// 85).
									case 15:
										{
											MultiRecord result = new MultiRecord(FORMAT_13);
											result.setField(0, "", (Value) t336);
											result.setField(1, "", (Value) t338);
											result.setField(2, "", (Value) t337);
											return result;
										}
									// Swapped-order return for the directly lifted factor (see
									// case 81).
									case 16:
										{
											MultiRecord result = new MultiRecord(FORMAT_13);
											result.setField(0, "", (Value) t316);
											result.setField(1, "", (Value) t318);
											result.setField(2, "", (Value) t317);
											return result;
										}
									case 20:
										{
											t66 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(14, "map!")),
													ccall_WxW(Clos.fromValue(lvl1.getField(4, "modP")), t88));
											t76 = ccall_WxW(t66, t8_cob_APOS_);
											t68 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(51, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(18,
													"support")), t76));
											t70 = Clos.fromValue(gen.getField(0, "done?"));
											t71 = Clos.fromValue(gen.getField(1, "step!"));
											t72 = Clos.fromValue(gen.getField(2, "value"));
											t73 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 17:
										ccall_Xx(t71);
										if (ccall_Wx(t70).toBool()) {
											target = 18;
											continue;
										}
										t69 = (Record) ccall_Wx(t72);
										t74 = Word.U.fromValue(t69.getField(0, ""));
										t75 = Word.U.fromValue(t69.getField(1, ""));
										t68 = ccall_WxWW(Clos.fromValue(lvl1.getField(53, "add!")), t68,
												ccall_WxWW(Clos.fromValue(lvl1.getField(56, "term")), t74,
												ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t75, t285)));
										target = 17;
										continue;
									// Image gcd for the new prime and points; its degree d' is
									// compared with the estimate d.
									case 18:
										t7_gx_APOS_ = ccall_WxWW(Clos.fromValue(lvl1.getField(62, "gcd")), t77,
												ccall_WxW(Clos.fromValue(lvl1.getField(50, "copy")), t68));
										t6_d_APOS_ = ccall_WxW(Clos.fromValue(lvl1.getField(57, "degree")), t7_gx_APOS_)
												.toBInt();
										// A smaller degree marks the earlier image as unlucky, so
										// the new one is adopted in case 9.
										if (foamj.Math.lt(t6_d_APOS_, t12_d)) {
											target = 9;
											continue;
										}
										// Since d' is not smaller, this holds only when d' = d:
										// two images agree and case 152 tries to build the gcd. A
										// larger d' is discarded, and case 6 draws another prime.
										t65 = foamj.Math.le(t6_d_APOS_, t12_d);
										if (t65) {
											target = 152;
											continue;
										}
										target = 6;
										continue;
									case 21:
										t89 = (Record) ccall_Wx(Clos.fromValue(lvl1.getField(47, "getPrime")));
										target = 22;
										continue;
									case 24:
										t89 = (Record) ccall_WxW(Clos.fromValue(lvl1.getField(48, "nextPrime")), t88);
										t88 = Word.U.fromValue(t89.getField(0, "val"));
										target = 23;
										continue;
									// Collect the variables of aa's primitive part into a list in
									// generator order. t135 keeps the head and t134 the tail.
									case 25:
										{
											t134 = null;
											t135 = null;
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(29,
													"variables")), t30));
											t137 = Clos.fromValue(gen.getField(0, "done?"));
											t138 = Clos.fromValue(gen.getField(1, "step!"));
											t139 = Clos.fromValue(gen.getField(2, "value"));
											t140 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 36:
										ccall_Xx(t138);
										if (ccall_Wx(t137).toBool()) {
											target = 37;
											continue;
										}
										t136 = ccall_Wx(t139);
										t133 = (Record) t134;
										t141 = new Record(FORMAT_39);
										t141.setField(0, "elt", (Value) t136);
										t141.setField(1, "next", (Value) null);
										t134 = Word.U.fromRec(t141);
										// The first cell has no predecessor; case 38 records it as
										// the list head.
										if (t133 == null) {
											target = 38;
											continue;
										}
										t133.setField(1, "next", (Value) Word.U.fromRec(t141));
										target = 36;
										continue;
									// One slot for each union variable except the main one. The
									// size t145 - 1 assumes t285 occurs exactly once in the union
									// list, because only the non-main variables are written.
									case 42:
										{
											t99 = ccall_WxW(Clos.fromValue(lvl1.getField(76, "new")),
													Word.U.fromSInt(t145 - 1));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(69,
													"generator")), t126));
											t105 = Clos.fromValue(gen.getField(0, "done?"));
											t106 = Clos.fromValue(gen.getField(1, "step!"));
											t107 = Clos.fromValue(gen.getField(2, "value"));
											t108 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 26:
										ccall_Xx(t106);
										if (ccall_Wx(t105).toBool()) {
											target = 27;
											continue;
										}
										t104 = ccall_Wx(t107);
										// Only non-main variables get a point, and each starts at
										// the zero taken from field 35.
										if (ccall_WxWW(Clos.fromValue(lvl1.getField(65, "~=")), t104, t285).toBool()) {
											target = 28;
											continue;
										}
										target = 26;
										continue;
									// Points are complete; the round-robin index restarts at 0
									// before the leading coefficients are tested.
									case 27:
										t96 = 0;
										t95 = Word.U.fromValue(((Record) t99).getField(0, "size")).toSInt() - 1;
										target = 29;
										continue;
									case 28:
										t568 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(35, "0")));
										t109 = new Record(FORMAT_9);
										t109.setField(0, "", (Value) t104);
										t109.setField(1, "", (Value) t568);
										t123 = Word.U.toArray(Word.U.fromValue(((Record) t99).getField(1, "arr")));
										((Word[]) (Word[]) t123)[t96] = Word.U.fromRec(t109);
										t96++;
										target = 26;
										continue;
									// Round-robin bump: t96 walks through the points and wraps to
									// 0 past the last one. Example: with 3 points the bumped
									// indices are 0, 1, 2, 0, ...
									case 32:
										t122 = t96 <= t95;
										if (t122) {
											target = 33;
											continue;
										}
										t96 = 0;
									case 33:
										t121 = Word.U.toArray(Word.U.fromValue(((Record) t99).getField(1, "arr")));
										t117 = (Record) ((Word[]) (Word[]) t121)[t96];
										t118 = Word.U.fromValue(t117.getField(0, ""));
										t119 = Word.U.fromValue(t117.getField(1, ""));
										t569 = ccall_WxWW(Clos.fromValue(lvl1.getField(46, "mod")),
												ccall_WxWW(Clos.fromValue(lvl1.getField(36, "+")), t119,
												ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(39, "1")))), t88);
										t120 = new Record(FORMAT_9);
										t120.setField(0, "", (Value) t118);
										t120.setField(1, "", (Value) t569);
										t124 = Word.U.toArray(Word.U.fromValue(((Record) t99).getField(1, "arr")));
										((Word[]) (Word[]) t124)[t96] = Word.U.fromRec(t120);
										t96++;
										target = 29;
										continue;
									// Prepend each variable of bb's primitive part that is not
									// already in the list, giving the union of both variable sets.
									case 37:
										{
											t126 = t135;
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(29,
													"variables")), t32));
											t128 = Clos.fromValue(gen.getField(0, "done?"));
											t129 = Clos.fromValue(gen.getField(1, "step!"));
											t130 = Clos.fromValue(gen.getField(2, "value"));
											t131 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 34:
										ccall_Xx(t129);
										if (ccall_Wx(t128).toBool()) {
											target = 35;
											continue;
										}
										t127 = ccall_Wx(t130);
										if (ccall_WxWW(Clos.fromValue(lvl1.getField(68, "member?")), t127, t126)
												.toBool()) {
											target = 34;
											continue;
										}
										t132 = new Record(FORMAT_39);
										t132.setField(0, "elt", (Value) t127);
										t132.setField(1, "next", (Value) t126);
										t126 = Word.U.fromRec(t132);
										target = 34;
										continue;
									// Count the union list; the count sizes the point array in
									// case 42.
									case 35:
										t147 = (Record) t126;
										t145 = 0;
									case 41:
										t146 = t147 == null;
										if (t146) {
											target = 42;
											continue;
										}
										t147 = (Record) Word.U.fromValue(t147.getField(1, "next"));
										t145++;
										target = 41;
										continue;
									case 38:
										t135 = Word.U.fromRec(t141);
										target = 36;
										continue;
									// Negative random draw: negate it so the modulo in case 40
									// gives a valid index.
									case 39:
										t143 = -t144;
										target = 40;
										continue;
									// bx/gx is coprime to gx, so bb's side is lifted. The
									// polynomial is bb's primitive part times its content
									// cofactor; t159 is the image cofactor rebuilt in the main
									// variable.
									case 43:
										{
											t152 = ccall_WxWW(Clos.fromValue(lvl1.getField(20, "*")), t32, t22_contb);
											t159 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(8, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58,
													"generator")), t157));
											t161 = Clos.fromValue(gen.getField(0, "done?"));
											t162 = Clos.fromValue(gen.getField(1, "step!"));
											t163 = Clos.fromValue(gen.getField(2, "value"));
											t164 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 46:
										ccall_Xx(t162);
										if (ccall_Wx(t161).toBool()) {
											target = 47;
											continue;
										}
										t160 = (Record) ccall_Wx(t163);
										t165 = Word.U.fromValue(t160.getField(0, ""));
										t166 = Word.U.fromValue(t160.getField(1, ""));
										t159 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t159,
												ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t165, t285, t166));
										target = 46;
										continue;
									case 49:
										t151 = t167;
										t150 = ccall_WxW(Clos.fromValue(lvl1.getField(5, "copy")), t23_conta);
									// Lifting input (polynomial, image cofactor, copy of content
									// cofactor), wrapped so that case 50 sees a non-null result.
									case 44:
										t153 = new Record(FORMAT_16);
										t153.setField(0, "", (Value) t152);
										t153.setField(1, "", (Value) t151);
										t153.setField(2, "", (Value) t150);
										t154 = new Record(FORMAT_38);
										t154.setField(0, "val", (Value) Word.U.fromRec(t153));
										t175 = t154;
										target = 50;
										continue;
									// ax/gx is coprime to gx, so aa's side is lifted the same way.
									case 45:
										{
											t152 = ccall_WxWW(Clos.fromValue(lvl1.getField(20, "*")), t30, t23_conta);
											t167 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(8, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58,
													"generator")), t155));
											t169 = Clos.fromValue(gen.getField(0, "done?"));
											t170 = Clos.fromValue(gen.getField(1, "step!"));
											t171 = Clos.fromValue(gen.getField(2, "value"));
											t172 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 48:
										ccall_Xx(t170);
										if (ccall_Wx(t169).toBool()) {
											target = 49;
											continue;
										}
										t168 = (Record) ccall_Wx(t171);
										t173 = Word.U.fromValue(t168.getField(0, ""));
										t174 = Word.U.fromValue(t168.getField(1, ""));
										t167 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t167,
												ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t173, t285, t174));
										target = 48;
										continue;
									case 47:
										t151 = t159;
										t150 = ccall_WxW(Clos.fromValue(lvl1.getField(5, "copy")), t22_contb);
										target = 44;
										continue;
									// Two images agree. A degree of 0 means coprime, handled in
									// case 10.
									case 152:
										if (foamj.Math.isZero(t12_d)) {
											target = 10;
											continue;
										}
										t64 = ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t32, t285)
												.toBInt();
										// The agreed degree equals the full degree of bb's
										// primitive part, so case 12 tests that primitive part
										// directly.
										if (foamj.Math.eq(t12_d, t64)) {
											target = 12;
											continue;
										}
										// gx divides bx exactly in the image; the quotient is bb's
										// image cofactor.
										t158 = (Record) ccall_WxWW(Clos.fromValue(lvl1.getField(59, "exactQuotient")),
												t14_bx, t13_gx);
										t157 = Word.U.fromValue(t158.getField(0, "val"));
										// Lifting needs the two image factors to be coprime. bb's
										// side is tried first, then aa's.
										if (ccall_WxW(Clos.fromValue(lvl1.getField(55, "one?")),
												ccall_WxWW(Clos.fromValue(lvl1.getField(62, "gcd")), t157, t13_gx))
												.toBool()) {
											target = 43;
											continue;
										}
										t156 = (Record) ccall_WxWW(Clos.fromValue(lvl1.getField(59, "exactQuotient")),
												t15_ax, t13_gx);
										t155 = Word.U.fromValue(t156.getField(0, "val"));
										if (ccall_WxW(Clos.fromValue(lvl1.getField(55, "one?")),
												ccall_WxWW(Clos.fromValue(lvl1.getField(62, "gcd")), t155, t13_gx))
												.toBool()) {
											target = 45;
											continue;
										}
										// Neither side qualifies. The failed marker makes case 50
										// fall through to the combination search in case 14.
										t175 = (Record) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(78, "failed")));
									// Unpack (polynomial t59, image cofactor t60, content cofactor
									// t61), then rebuild gx in the main variable as t176.
									case 50:
										{
											if (t175 == null) {
												target = 14;
												continue;
											}
											t58 = (Record) Word.U.fromValue(t175.getField(0, "val"));
											t59 = Word.U.fromValue(t58.getField(0, ""));
											t60 = Word.U.fromValue(t58.getField(1, ""));
											t61 = Word.U.fromValue(t58.getField(2, ""));
											t176 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(8, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58,
													"generator")), t13_gx));
											t178 = Clos.fromValue(gen.getField(0, "done?"));
											t179 = Clos.fromValue(gen.getField(1, "step!"));
											t180 = Clos.fromValue(gen.getField(2, "value"));
											t181 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 51:
										ccall_Xx(t179);
										if (ccall_Wx(t178).toBool()) {
											target = 52;
											continue;
										}
										t177 = (Record) ccall_Wx(t180);
										t182 = Word.U.fromValue(t177.getField(0, ""));
										t183 = Word.U.fromValue(t177.getField(1, ""));
										t176 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t176,
												ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t182, t285, t183));
										target = 51;
										continue;
									// Evaluate a copy of the content cofactor at the points; the
									// copy is needed because t61 is still passed to lift below.
									case 52:
										{
											t212 = p2_pbound;
											t185 = ccall_WxW(Clos.fromValue(lvl1.getField(5, "copy")), t61);
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(74,
													"generator")), t18_evArr));
											t187 = Clos.fromValue(gen.getField(0, "done?"));
											t188 = Clos.fromValue(gen.getField(1, "step!"));
											t189 = Clos.fromValue(gen.getField(2, "value"));
											t190 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 53:
										ccall_Xx(t188);
										if (ccall_Wx(t187).toBool()) {
											target = 54;
											continue;
										}
										t186 = (Record) ccall_Wx(t189);
										t191 = Word.U.fromValue(t186.getField(0, ""));
										t192 = Word.U.fromValue(t186.getField(1, ""));
										t185 = ccall_WxWWW(Clos.fromValue(lvl1.getField(34, "eval")), t185, t191, t192);
										target = 53;
										continue;
									case 54:
										if (Word.U.fromValue(lvl1.getField(2, "euclidean?")).toBool()) {
											target = 55;
											continue;
										}
									// The evaluated content cofactor, reduced modulo the prime,
									// scales the image gcd. The result t211 is the starting image
									// of the factor that becomes the gcd.
									case 56:
										{
											t201 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(14, "map!")),
													ccall_WxW(Clos.fromValue(lvl1.getField(4, "modP")), t359));
											t185 = ccall_WxW(t201, t185);
											t211 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t185, t176);
											t203 = BigInteger.ZERO;
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(74,
													"generator")), t18_evArr));
											t205 = Clos.fromValue(gen.getField(0, "done?"));
											t206 = Clos.fromValue(gen.getField(1, "step!"));
											t207 = Clos.fromValue(gen.getField(2, "value"));
											t208 = Clos.fromValue(gen.getField(3, "bound"));
										}
									// t203 ends as the largest degree of t59 in any evaluated
									// variable, starting from 0. lift receives it as its degree
									// limit.
									case 57:
										ccall_Xx(t206);
										if (ccall_Wx(t205).toBool()) {
											target = 58;
											continue;
										}
										t204 = (Record) ccall_Wx(t207);
										t209 = Word.U.fromValue(t204.getField(0, ""));
										t202 = ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t59, t209)
												.toBInt();
										t210 = foamj.Math.le(t202, t203);
										if (t210) {
											target = 57;
											continue;
										}
										t203 = t202;
										target = 57;
										continue;
									// When euclidean? holds, the bound handed to orderquo is twice
									// pbound.
									case 55:
										t212 = ccall_WxWW(Clos.fromValue(lvl1.getField(38, "*")),
												Word.U.fromBInt(BigInteger.valueOf(2L)), p2_pbound);
										target = 56;
										continue;
									// orderquo is built from p + 1 and applied to the bound; its
									// first result, plus one, is passed to lift after p. The first
									// bracket holds the starting image pair (t211, t60); the
									// second holds the content cofactor t61 twice.
									case 58:
										{
											t193 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(43, "orderquo")),
													ccall_WxWW(Clos.fromValue(lvl1.getField(36, "+")), t359,
													ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(39, "1")))));
											MultiRecord quo = ccall_WWxW(t193, t212);
											t577 = Word.U.fromValue(quo.getField(0, ""));
											t194 = Word.U.fromValue(quo.getField(1, ""));
											t195 = new Word[2];
											t196 = new Record(FORMAT_5);
											t196.setField(0, "size", Value.U.fromSInt(2));
											t196.setField(1, "values", Value.U.fromArray(t195));
											t195[0] = t211;
											t195[1] = t60;
											t197 = new Word[2];
											t198 = new Record(FORMAT_5);
											t198.setField(0, "size", Value.U.fromSInt(2));
											t198.setField(1, "values", Value.U.fromArray(t197));
											t197[0] = t61;
											t197[1] = t61;
											t184 = ccall_WxWWWWWWW(Clos.fromValue(lvl1.getField(81, "lift")), t59,
													t18_evArr, Word.U.fromBInt(t203), t359,
													Word.U.fromBInt(foamj.Math.next(t577.toBInt())),
													ccall_WxW(Clos.fromValue(lvl1.getField(80, "bracket")),
													Word.U.fromRec(t196)),
													ccall_WxW(Clos.fromValue(lvl1.getField(80, "bracket")),
													Word.U.fromRec(t198)));
											t200 = Word.U.toArray(Word.U.fromValue(((Record) t184).getField(1, "arr")));
											t570 = ((Word[]) (Word[]) t200)[0];
											t199 = Word.U.toArray(Word.U.fromValue(((Record) t184).getField(1, "arr")));
											t571 = ((Word[]) (Word[]) t199)[1];
											// The lifted factors must multiply back to t59
											// exactly. Otherwise the whole attempt restarts from
											// case 6 with another prime and fresh points.
											if (ccall_WxWW(Clos.fromValue(lvl1.getField(7, "~=")), t59,
													ccall_WxWW(Clos.fromValue(lvl1.getField(20, "*")), t570, t571))
													.toBool()) {
												target = 6;
												continue;
											}
											// The candidate gcd is the primitive part of the first
											// lifted factor. It must divide both primitive parts
											// exactly, or the attempt restarts.
											MultiRecord prim = c6_primitiveMP(env1, t570, t285, p2_pbound);
											t62 = Word.U.fromValue(prim.getField(0, ""));
											t63 = Word.U.fromValue(prim.getField(1, ""));
											t3_div1_QMARK_ = (Record) ccall_WxWW(Clos.fromValue(lvl1.getField(33,
													"exactQuotient")), t30, t63);
											if (t3_div1_QMARK_ == null) {
												target = 6;
												continue;
											}
											t2_div2_QMARK_ = (Record) ccall_WxWW(Clos.fromValue(lvl1.getField(33,
													"exactQuotient")), t32, t63);
											if (t2_div2_QMARK_ == null) {
												target = 6;
												continue;
											}
											t1_div1 = Word.U.fromValue(t3_div1_QMARK_.getField(0, "val"));
											t0_div2 = Word.U.fromValue(t2_div2_QMARK_.getField(0, "val"));
											// Each final cofactor is its content cofactor times
											// the exact quotient, and the gcd is the content gcd
											// times the candidate.
											t20_r2 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t23_conta,
													t1_div1);
											t19_r3 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t22_contb,
													t0_div2);
											t24_g = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t24_g, t63);
											if (Word.U.fromValue(lvl1.getField(3, "canonical?")).toBool()) {
												target = 153;
												continue;
											}
											t316 = t24_g;
											t317 = t20_r2;
											t318 = t19_r3;
										}
									// t288 set means the operands were swapped, so case 16 returns
									// the two cofactors in exchanged positions.
									case 81:
										{
											if (t288) {
												target = 16;
												continue;
											}
											MultiRecord result = new MultiRecord(FORMAT_13);
											result.setField(0, "", (Value) t316);
											result.setField(1, "", (Value) t317);
											result.setField(2, "", (Value) t318);
											return result;
										}
									// The combination polynomial is conta*contb*(i*a + j*b), built
									// from the primitive parts. Its image factors as gx times
									// t220; t239 holds t220 rebuilt in the main variable.
									case 60:
										{
											t219 = ccall_WxWW(Clos.fromValue(lvl1.getField(20, "*")), t224,
													ccall_WxWW(Clos.fromValue(lvl1.getField(9, "+")),
													ccall_WxWW(Clos.fromValue(lvl1.getField(15, "*")),
													Word.U.fromBInt(t226), t30),
													ccall_WxWW(Clos.fromValue(lvl1.getField(15, "*")),
													Word.U.fromBInt(t225), t32)));
											t239 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(8, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58,
													"generator")), t220));
											t241 = Clos.fromValue(gen.getField(0, "done?"));
											t242 = Clos.fromValue(gen.getField(1, "step!"));
											t243 = Clos.fromValue(gen.getField(2, "value"));
											t244 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 66:
										ccall_Xx(t242);
										if (ccall_Wx(t241).toBool()) {
											target = 67;
											continue;
										}
										t240 = (Record) ccall_Wx(t243);
										t245 = Word.U.fromValue(t240.getField(0, ""));
										t246 = Word.U.fromValue(t240.getField(1, ""));
										t239 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t239,
												ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t245, t285, t246));
										target = 66;
										continue;
									// A failed lift leaves t277 failed, so case 74 goes back to
									// case 6 for another prime.
									case 61:
										t277 = (Record) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(78, "failed")));
										target = 74;
										continue;
									case 62:
										t277 = (Record) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(78, "failed")));
										target = 74;
										continue;
									case 63:
										t277 = (Record) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(78, "failed")));
										target = 74;
										continue;
									case 67:
										{
											t231 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(8, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58,
													"generator")), t13_gx));
											t233 = Clos.fromValue(gen.getField(0, "done?"));
											t234 = Clos.fromValue(gen.getField(1, "step!"));
											t235 = Clos.fromValue(gen.getField(2, "value"));
											t236 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 64:
										ccall_Xx(t234);
										if (ccall_Wx(t233).toBool()) {
											target = 65;
											continue;
										}
										t232 = (Record) ccall_Wx(t235);
										t237 = Word.U.fromValue(t232.getField(0, ""));
										t238 = Word.U.fromValue(t232.getField(1, ""));
										t231 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t231,
												ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t237, t285, t238));
										target = 64;
										continue;
									// The content product conta*contb is evaluated on a copy,
									// because t224 is also passed to lift as both content entries.
									case 65:
										{
											t275 = p2_pbound;
											t248 = ccall_WxW(Clos.fromValue(lvl1.getField(5, "copy")), t224);
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(74,
													"generator")), t18_evArr));
											t250 = Clos.fromValue(gen.getField(0, "done?"));
											t251 = Clos.fromValue(gen.getField(1, "step!"));
											t252 = Clos.fromValue(gen.getField(2, "value"));
											t253 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 68:
										ccall_Xx(t251);
										if (ccall_Wx(t250).toBool()) {
											target = 69;
											continue;
										}
										t249 = (Record) ccall_Wx(t252);
										t254 = Word.U.fromValue(t249.getField(0, ""));
										t255 = Word.U.fromValue(t249.getField(1, ""));
										t248 = ccall_WxWWW(Clos.fromValue(lvl1.getField(34, "eval")), t248, t254, t255);
										target = 68;
										continue;
									case 69:
										if (Word.U.fromValue(lvl1.getField(2, "euclidean?")).toBool()) {
											target = 70;
											continue;
										}
									// Same scaling as case 56: the evaluated content product,
									// reduced modulo p, times the image gcd gives t274.
									case 71:
										{
											t264 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(14, "map!")),
													ccall_WxW(Clos.fromValue(lvl1.getField(4, "modP")), t359));
											t248 = ccall_WxW(t264, t248);
											t274 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t248, t231);
											t266 = BigInteger.ZERO;
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(74,
													"generator")), t18_evArr));
											t268 = Clos.fromValue(gen.getField(0, "done?"));
											t269 = Clos.fromValue(gen.getField(1, "step!"));
											t270 = Clos.fromValue(gen.getField(2, "value"));
											t271 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 72:
										ccall_Xx(t269);
										if (ccall_Wx(t268).toBool()) {
											target = 73;
											continue;
										}
										t267 = (Record) ccall_Wx(t270);
										t272 = Word.U.fromValue(t267.getField(0, ""));
										t265 = ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t219, t272)
												.toBInt();
										t273 = foamj.Math.le(t265, t266);
										if (t273) {
											target = 72;
											continue;
										}
										t266 = t265;
										target = 72;
										continue;
									case 70:
										t275 = ccall_WxWW(Clos.fromValue(lvl1.getField(38, "*")),
												Word.U.fromBInt(BigInteger.valueOf(2L)), p2_pbound);
										target = 71;
										continue;
									// Same lift setup as case 58, applied to the combination
									// polynomial t219 with its degree limit t266.
									case 73:
										{
											t256 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(43, "orderquo")),
													ccall_WxWW(Clos.fromValue(lvl1.getField(36, "+")), t359,
													ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(39, "1")))));
											MultiRecord quo = ccall_WWxW(t256, t275);
											t578 = Word.U.fromValue(quo.getField(0, ""));
											t257 = Word.U.fromValue(quo.getField(1, ""));
											t258 = new Word[2];
											t259 = new Record(FORMAT_5);
											t259.setField(0, "size", Value.U.fromSInt(2));
											t259.setField(1, "values", Value.U.fromArray(t258));
											t258[0] = t274;
											t258[1] = t239;
											t260 = new Word[2];
											t261 = new Record(FORMAT_5);
											t261.setField(0, "size", Value.U.fromSInt(2));
											t261.setField(1, "values", Value.U.fromArray(t260));
											t260[0] = t224;
											t260[1] = t224;
											t247 = ccall_WxWWWWWWW(Clos.fromValue(lvl1.getField(81, "lift")), t219,
													t18_evArr, Word.U.fromBInt(t266), t359,
													Word.U.fromBInt(foamj.Math.next(t578.toBInt())),
													ccall_WxW(Clos.fromValue(lvl1.getField(80, "bracket")),
													Word.U.fromRec(t259)),
													ccall_WxW(Clos.fromValue(lvl1.getField(80, "bracket")),
													Word.U.fromRec(t261)));
											t263 = Word.U.toArray(Word.U.fromValue(((Record) t247).getField(1, "arr")));
											t572 = ((Word[]) (Word[]) t263)[0];
											t262 = Word.U.toArray(Word.U.fromValue(((Record) t247).getField(1, "arr")));
											t573 = ((Word[]) (Word[]) t262)[1];
											if (ccall_WxWW(Clos.fromValue(lvl1.getField(6, "=")), t219,
													ccall_WxWW(Clos.fromValue(lvl1.getField(20, "*")), t572, t573))
													.toBool()) {
												target = 61;
												continue;
											}
											// The candidate gcd is again the primitive part of the
											// first lifted factor. Failed divisions reach a retry
											// through cases 62 and 63.
											MultiRecord prim = c6_primitiveMP(env1, t572, t285, p2_pbound);
											t227 = Word.U.fromValue(prim.getField(0, ""));
											t228 = Word.U.fromValue(prim.getField(1, ""));
											t217 = (Record) ccall_WxWW(Clos.fromValue(lvl1.getField(33, "exactQuotient")),
													t30, t228);
											if (t217 == null) {
												target = 62;
												continue;
											}
											t216 = (Record) ccall_WxWW(Clos.fromValue(lvl1.getField(33, "exactQuotient")),
													t32, t228);
											if (t216 == null) {
												target = 63;
												continue;
											}
											t215 = Word.U.fromValue(t217.getField(0, "val"));
											t214 = Word.U.fromValue(t216.getField(0, "val"));
											t218 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t23_conta,
													t215);
											t213 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t22_contb,
													t214);
											t276 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t24_g, t228);
											// Success is wrapped as (gcd, cofactor of aa, cofactor
											// of bb) so case 74 sees a non-null result.
											t229 = new Record(FORMAT_16);
											t229.setField(0, "", (Value) t276);
											t229.setField(1, "", (Value) t218);
											t229.setField(2, "", (Value) t213);
											t230 = new Record(FORMAT_38);
											t230.setField(0, "val", (Value) Word.U.fromRec(t229));
											t277 = t230;
										}
									// Null means this attempt failed, so control returns to case 6
									// for a new prime and new points.
									case 74:
										if (t277 == null) {
											target = 6;
											continue;
										}
										t54 = (Record) Word.U.fromValue(t277.getField(0, "val"));
										t55 = Word.U.fromValue(t54.getField(0, ""));
										t56 = Word.U.fromValue(t54.getField(1, ""));
										t57 = Word.U.fromValue(t54.getField(2, ""));
										if (Word.U.fromValue(lvl1.getField(3, "canonical?")).toBool()) {
											target = 155;
											continue;
										}
										t336 = t55;
										t337 = t56;
										t338 = t57;
									case 85:
										{
											if (t288) {
												target = 15;
												continue;
											}
											MultiRecord result = new MultiRecord(FORMAT_13);
											result.setField(0, "", (Value) t336);
											result.setField(1, "", (Value) t337);
											result.setField(2, "", (Value) t338);
											return result;
										}
									// General path: copies of both operands, with their main
									// variables and their degrees in those variables.
									case 149:
										t283 = ccall_WxW(Clos.fromValue(lvl1.getField(5, "copy")), p0_aa);
										t284 = ccall_WxW(Clos.fromValue(lvl1.getField(5, "copy")), p1_bb);
										t281 = ccall_WxW(Clos.fromValue(lvl1.getField(25, "mainVariable")), t283);
										t280 = ccall_WxW(Clos.fromValue(lvl1.getField(25, "mainVariable")), t284);
										t279 = ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t283, t281)
												.toBInt();
										t278 = ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t284, t280)
												.toBInt();
										// The operand with the larger main-variable degree goes
										// first; on a tie the original order stays. t288 records a
										// swap so results can be put back in aa/bb order.
										t282 = foamj.Math.lt(t279, t278);
										if (t282) {
											target = 150;
											continue;
										}
										t285 = t281;
										t286 = t283;
										t287 = t284;
										t288 = false;
									// When t363 tests zero, getPrime supplies the first prime;
									// otherwise the prime after it is used.
									case 75:
										t363 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(35, "0")));
										if (ccall_WxW(Clos.fromValue(lvl1.getField(37, "zero?")), t363).toBool()) {
											target = 90;
											continue;
										}
										t360 = (Record) ccall_WxW(Clos.fromValue(lvl1.getField(48, "nextPrime")), t363);
									case 91:
										t359 = Word.U.fromValue(t360.getField(0, "val"));
										t358 = ccall_WxWW(Clos.fromValue(lvl1.getField(32, "leadingCoefficient")), t286,
												t285);
										t357 = ccall_WxWW(Clos.fromValue(lvl1.getField(32, "leadingCoefficient")), t287,
												t285);
									// Reject any prime under which either leading coefficient in
									// t285 reduces to zero. Case 93 takes the next prime and
									// retests.
									case 92:
										{
											t361 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(14, "map!")),
													ccall_WxW(Clos.fromValue(lvl1.getField(4, "modP")), t359));
											if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")),
													ccall_WxW(t361, t358)).toBool()) {
												target = 93;
												continue;
											}
											t362 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(14, "map!")),
													ccall_WxW(Clos.fromValue(lvl1.getField(4, "modP")), t359));
											if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")),
													ccall_WxW(t362, t357)).toBool()) {
												target = 93;
												continue;
											}
											// Split both operands into content and primitive part
											// with respect to t285: t29 and t30 for the first, t31
											// and t32 for the second.
											MultiRecord primA = c6_primitiveMP(env1, t286, t285, p2_pbound);
											t29 = Word.U.fromValue(primA.getField(0, ""));
											t30 = Word.U.fromValue(primA.getField(1, ""));
											MultiRecord primB = c6_primitiveMP(env1, t287, t285, p2_pbound);
											t31 = Word.U.fromValue(primB.getField(0, ""));
											t32 = Word.U.fromValue(primB.getField(1, ""));
											// Equal contents need no gcd work: case 112 returns a
											// copy of t29 with cofactors 1 and 1.
											if (ccall_WxWW(Clos.fromValue(lvl1.getField(6, "=")), t29, t31).toBool()) {
												target = 112;
												continue;
											}
											if (ccall_WxW(Clos.fromValue(lvl1.getField(28, "univariate?")), t29)
													.toBool()) {
												target = 151;
												continue;
											}
										}
									// A ground content can be handled with a coefficient gcd
									// (cases 116 to 118).
									case 114:
										if (ccall_WxW(Clos.fromValue(lvl1.getField(24, "ground?")), t29).toBool()) {
											target = 116;
											continue;
										}
										if (ccall_WxW(Clos.fromValue(lvl1.getField(24, "ground?")), t31).toBool()) {
											target = 117;
											continue;
										}
										// No cheap answer for the contents. The failed marker
										// makes case 129 recurse in case 0.
										t507 = (Record) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(78, "failed")));
									// Null means the contents still need the recursive call;
									// otherwise the triple sets the content gcd and both content
									// cofactors.
									case 129:
										if (t507 == null) {
											target = 0;
											continue;
										}
										t33 = (Record) Word.U.fromValue(t507.getField(0, "val"));
										t34 = Word.U.fromValue(t33.getField(0, ""));
										t35 = Word.U.fromValue(t33.getField(1, ""));
										t36 = Word.U.fromValue(t33.getField(2, ""));
										t24_g = t34;
										t23_conta = t35;
										t22_contb = t36;
										// Content gcd is known; leave the switch to set up the
										// evaluation points.
										break;
									case 79:
										{
											t15_ax = t300;
											t290 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(14, "map!")),
													ccall_WxW(Clos.fromValue(lvl1.getField(4, "modP")), t359));
											t299 = ccall_WxW(t290, t16_cob);
											t291 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(51, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(18,
													"support")), t299));
											t293 = Clos.fromValue(gen.getField(0, "done?"));
											t294 = Clos.fromValue(gen.getField(1, "step!"));
											t295 = Clos.fromValue(gen.getField(2, "value"));
											t296 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 76:
										ccall_Xx(t294);
										if (ccall_Wx(t293).toBool()) {
											target = 77;
											continue;
										}
										t292 = (Record) ccall_Wx(t295);
										t297 = Word.U.fromValue(t292.getField(0, ""));
										t298 = Word.U.fromValue(t292.getField(1, ""));
										t291 = ccall_WxWW(Clos.fromValue(lvl1.getField(53, "add!")), t291,
												ccall_WxWW(Clos.fromValue(lvl1.getField(56, "term")), t297,
												ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t298, t285)));
										target = 76;
										continue;
									case 80:
										t316 = t24_g;
										t317 = t20_r2;
										t318 = t19_r3;
										target = 81;
										continue;
									case 82:
										t326 = t20_r2;
										t327 = t21_r1;
										t328 = t22_contb;
										target = 83;
										continue;
									case 84:
										t336 = t55;
										t337 = t56;
										t338 = t57;
										target = 85;
										continue;
									case 86:
										t346 = t24_g;
										t347 = t21_r1;
										t348 = t20_r2;
										target = 87;
										continue;
									case 88:
										t355 = t24_g;
										t356 = t20_r2;
										target = 89;
										continue;
									case 90:
										t360 = (Record) ccall_Wx(Clos.fromValue(lvl1.getField(47, "getPrime")));
										target = 91;
										continue;
									case 93:
										t360 = (Record) ccall_WxW(Clos.fromValue(lvl1.getField(48, "nextPrime")), t359);
										t359 = Word.U.fromValue(t360.getField(0, "val"));
										target = 92;
										continue;
									// Equal inputs: the gcd is a copy of aa, and both cofactors
									// are the one from field 19.
									case 94:
										t369 = new Record(FORMAT_16);
										t369.setField(0, "",
												(Value) ccall_WxW(Clos.fromValue(lvl1.getField(5, "copy")), p0_aa));
										t369.setField(1, "",
												(Value) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(19, "1"))));
										t369.setField(2, "",
												(Value) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(19, "1"))));
										t389 = new Record(FORMAT_38);
										t389.setField(0, "val", (Value) Word.U.fromRec(t369));
										t435 = t389;
										target = 111;
										continue;
									// Both inputs are univariate; only when they share a main
									// variable does case 97 take the univariate route.
									case 95:
										t368 = ccall_WxW(Clos.fromValue(lvl1.getField(25, "mainVariable")), p0_aa);
										if (ccall_WxWW(Clos.fromValue(lvl1.getField(64, "=")), t368,
												ccall_WxW(Clos.fromValue(lvl1.getField(25, "mainVariable")), p1_bb))
												.toBool()) {
											target = 97;
											continue;
										}
										target = 96;
										continue;
									case 96:
										break l3;
									// Rebuild aa as a univariate polynomial in t368, adding one
									// term per support entry.
									case 97:
										{
											t419 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(51, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(18,
													"support")), p0_aa));
											t421 = Clos.fromValue(gen.getField(0, "done?"));
											t422 = Clos.fromValue(gen.getField(1, "step!"));
											t423 = Clos.fromValue(gen.getField(2, "value"));
											t424 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 107:
										ccall_Xx(t422);
										if (ccall_Wx(t421).toBool()) {
											target = 108;
											continue;
										}
										t420 = (Record) ccall_Wx(t423);
										t425 = Word.U.fromValue(t420.getField(0, ""));
										t426 = Word.U.fromValue(t420.getField(1, ""));
										t419 = ccall_WxWW(Clos.fromValue(lvl1.getField(53, "add!")), t419,
												ccall_WxWW(Clos.fromValue(lvl1.getField(56, "term")), t425,
												ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t426, t368)));
										target = 107;
										continue;
									// aa is ground. The gcd comes from gcdquo of aa's leading
									// coefficient and bb's content; bb's cofactor is its share of
									// that content times bb's primitive part.
									case 98:
										{
											t367 = ccall_WxW(Clos.fromValue(lvl1.getField(17, "leadingCoefficient")),
													p0_aa);
											if (ccall_WxW(Clos.fromValue(lvl1.getField(24, "ground?")), p1_bb).toBool()) {
												target = 100;
												continue;
											}
											MultiRecord prim = ccall_WWxW(Clos.fromValue(lvl1.getField(16,
													"primitive")), p1_bb);
											t377 = Word.U.fromValue(prim.getField(0, ""));
											t378 = Word.U.fromValue(prim.getField(1, ""));
											MultiRecord gq = ccall_WWWxWW(Clos.fromValue(lvl1.getField(44, "gcdquo")),
													t367, t377);
											t379 = Word.U.fromValue(gq.getField(0, ""));
											t380 = Word.U.fromValue(gq.getField(1, ""));
											t381 = Word.U.fromValue(gq.getField(2, ""));
											t365 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t381, t378);
											t382 = new Record(FORMAT_16);
											t382.setField(0, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t379));
											t382.setField(1, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t380));
											t382.setField(2, "", (Value) t365);
											t387 = new Record(FORMAT_38);
											t387.setField(0, "val", (Value) Word.U.fromRec(t382));
											t435 = t387;
											target = 111;
											continue;
										}
									// bb is ground: mirror of case 98, with the roles of aa and bb
									// exchanged.
									case 99:
										{
											t366 = ccall_WxW(Clos.fromValue(lvl1.getField(17, "leadingCoefficient")),
													p1_bb);
											MultiRecord prim = ccall_WWxW(Clos.fromValue(lvl1.getField(16,
													"primitive")), p0_aa);
											t371 = Word.U.fromValue(prim.getField(0, ""));
											t372 = Word.U.fromValue(prim.getField(1, ""));
											MultiRecord gq = ccall_WWWxWW(Clos.fromValue(lvl1.getField(44, "gcdquo")),
													t371, t366);
											t373 = Word.U.fromValue(gq.getField(0, ""));
											t374 = Word.U.fromValue(gq.getField(1, ""));
											t375 = Word.U.fromValue(gq.getField(2, ""));
											t364 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t374, t372);
											t376 = new Record(FORMAT_16);
											t376.setField(0, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t373));
											t376.setField(1, "", (Value) t364);
											t376.setField(2, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t375));
											t391 = new Record(FORMAT_38);
											t391.setField(0, "val", (Value) Word.U.fromRec(t376));
											t435 = t391;
											target = 111;
											continue;
										}
									// Both inputs are ground, so gcdquo of the two leading
									// coefficients gives the whole answer, coerced back to
									// polynomials.
									case 100:
										{
											t366 = ccall_WxW(Clos.fromValue(lvl1.getField(17, "leadingCoefficient")),
													p1_bb);
											MultiRecord gq = ccall_WWWxWW(Clos.fromValue(lvl1.getField(44, "gcdquo")),
													t367, t366);
											t383 = Word.U.fromValue(gq.getField(0, ""));
											t384 = Word.U.fromValue(gq.getField(1, ""));
											t385 = Word.U.fromValue(gq.getField(2, ""));
											t386 = new Record(FORMAT_16);
											t386.setField(0, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t383));
											t386.setField(1, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t384));
											t386.setField(2, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t385));
											t388 = new Record(FORMAT_38);
											t388.setField(0, "val", (Value) Word.U.fromRec(t386));
											t435 = t388;
											target = 111;
											continue;
										}
									case 104:
										{
											t395 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(8, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58,
													"generator")), t392));
											t397 = Clos.fromValue(gen.getField(0, "done?"));
											t398 = Clos.fromValue(gen.getField(1, "step!"));
											t399 = Clos.fromValue(gen.getField(2, "value"));
											t400 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 101:
										ccall_Xx(t398);
										if (ccall_Wx(t397).toBool()) {
											target = 102;
											continue;
										}
										t396 = (Record) ccall_Wx(t399);
										t401 = Word.U.fromValue(t396.getField(0, ""));
										t402 = Word.U.fromValue(t396.getField(1, ""));
										t395 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t395,
												ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t401, t368, t402));
										target = 101;
										continue;
									// Result is (gcd, aa quotient, bb quotient), each converted
									// back to the multivariate type in t368.
									case 102:
										t370 = new Record(FORMAT_16);
										t370.setField(0, "", (Value) t395);
										t370.setField(1, "", (Value) t411);
										t370.setField(2, "", (Value) t403);
										t390 = new Record(FORMAT_38);
										t390.setField(0, "val", (Value) Word.U.fromRec(t370));
										t435 = t390;
										target = 111;
										continue;
									case 106:
										{
											t403 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(8, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58,
													"generator")), t393));
											t405 = Clos.fromValue(gen.getField(0, "done?"));
											t406 = Clos.fromValue(gen.getField(1, "step!"));
											t407 = Clos.fromValue(gen.getField(2, "value"));
											t408 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 103:
										ccall_Xx(t406);
										if (ccall_Wx(t405).toBool()) {
											target = 104;
											continue;
										}
										t404 = (Record) ccall_Wx(t407);
										t409 = Word.U.fromValue(t404.getField(0, ""));
										t410 = Word.U.fromValue(t404.getField(1, ""));
										t403 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t403,
												ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t409, t368, t410));
										target = 103;
										continue;
									// gcd of the two univariate forms, then each form is divided
									// by it. The divisor is passed as a fresh copy each time.
									case 110:
										{
											t392 = ccall_WxWW(Clos.fromValue(lvl1.getField(62, "gcd")), t419,
													ccall_WxW(Clos.fromValue(lvl1.getField(50, "copy")), t427));
											t394 = ccall_WxWW(Clos.fromValue(lvl1.getField(61, "quotient!")), t419,
													ccall_WxW(Clos.fromValue(lvl1.getField(50, "copy")), t392));
											t393 = ccall_WxWW(Clos.fromValue(lvl1.getField(61, "quotient!")), t427,
													ccall_WxW(Clos.fromValue(lvl1.getField(50, "copy")), t392));
											t411 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(8, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58,
													"generator")), t394));
											t413 = Clos.fromValue(gen.getField(0, "done?"));
											t414 = Clos.fromValue(gen.getField(1, "step!"));
											t415 = Clos.fromValue(gen.getField(2, "value"));
											t416 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 105:
										ccall_Xx(t414);
										if (ccall_Wx(t413).toBool()) {
											target = 106;
											continue;
										}
										t412 = (Record) ccall_Wx(t415);
										t417 = Word.U.fromValue(t412.getField(0, ""));
										t418 = Word.U.fromValue(t412.getField(1, ""));
										t411 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t411,
												ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t417, t368, t418));
										target = 105;
										continue;
									case 108:
										{
											t427 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(51, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(18,
													"support")), p1_bb));
											t429 = Clos.fromValue(gen.getField(0, "done?"));
											t430 = Clos.fromValue(gen.getField(1, "step!"));
											t431 = Clos.fromValue(gen.getField(2, "value"));
											t432 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 109:
										ccall_Xx(t430);
										if (ccall_Wx(t429).toBool()) {
											target = 110;
											continue;
										}
										t428 = (Record) ccall_Wx(t431);
										t433 = Word.U.fromValue(t428.getField(0, ""));
										t434 = Word.U.fromValue(t428.getField(1, ""));
										t427 = ccall_WxWW(Clos.fromValue(lvl1.getField(53, "add!")), t427,
												ccall_WxWW(Clos.fromValue(lvl1.getField(56, "term")), t433,
												ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t434, t368)));
										target = 109;
										continue;
									// A shortcut produced t435; leave the dispatch so it is
									// returned.
									case 111:
										break l2;
									// Equal contents: the gcd is a copy of t29, and both content
									// cofactors are one.
									case 112:
										t441 = new Record(FORMAT_16);
										t441.setField(0, "",
												(Value) ccall_WxW(Clos.fromValue(lvl1.getField(5, "copy")), t29));
										t441.setField(1, "",
												(Value) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(19, "1"))));
										t441.setField(2, "",
												(Value) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(19, "1"))));
										t461 = new Record(FORMAT_38);
										t461.setField(0, "val", (Value) Word.U.fromRec(t441));
										t507 = t461;
										target = 129;
										continue;
									// Both contents are univariate; the univariate route in case
									// 115 applies only if their main variables match.
									case 113:
										t440 = ccall_WxW(Clos.fromValue(lvl1.getField(25, "mainVariable")), t29);
										if (ccall_WxWW(Clos.fromValue(lvl1.getField(64, "=")), t440,
												ccall_WxW(Clos.fromValue(lvl1.getField(25, "mainVariable")), t31))
												.toBool()) {
											target = 115;
											continue;
										}
										target = 114;
										continue;
									// Same univariate conversion as case 97, applied to the
									// content t29 in t440.
									case 115:
										{
											t491 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(51, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(18,
													"support")), t29));
											t493 = Clos.fromValue(gen.getField(0, "done?"));
											t494 = Clos.fromValue(gen.getField(1, "step!"));
											t495 = Clos.fromValue(gen.getField(2, "value"));
											t496 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 125:
										ccall_Xx(t494);
										if (ccall_Wx(t493).toBool()) {
											target = 126;
											continue;
										}
										t492 = (Record) ccall_Wx(t495);
										t497 = Word.U.fromValue(t492.getField(0, ""));
										t498 = Word.U.fromValue(t492.getField(1, ""));
										t491 = ccall_WxWW(Clos.fromValue(lvl1.getField(53, "add!")), t491,
												ccall_WxWW(Clos.fromValue(lvl1.getField(56, "term")), t497,
												ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t498, t440)));
										target = 125;
										continue;
									// Same as case 98, applied to the contents t29 and t31.
									case 116:
										{
											t439 = ccall_WxW(Clos.fromValue(lvl1.getField(17, "leadingCoefficient")),
													t29);
											if (ccall_WxW(Clos.fromValue(lvl1.getField(24, "ground?")), t31).toBool()) {
												target = 118;
												continue;
											}
											MultiRecord prim = ccall_WWxW(Clos.fromValue(lvl1.getField(16, "primitive")),
													t31);
											t449 = Word.U.fromValue(prim.getField(0, ""));
											t450 = Word.U.fromValue(prim.getField(1, ""));
											MultiRecord gq = ccall_WWWxWW(Clos.fromValue(lvl1.getField(44, "gcdquo")),
													t439, t449);
											t451 = Word.U.fromValue(gq.getField(0, ""));
											t452 = Word.U.fromValue(gq.getField(1, ""));
											t453 = Word.U.fromValue(gq.getField(2, ""));
											t437 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t453, t450);
											t454 = new Record(FORMAT_16);
											t454.setField(0, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t451));
											t454.setField(1, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t452));
											t454.setField(2, "", (Value) t437);
											t459 = new Record(FORMAT_38);
											t459.setField(0, "val", (Value) Word.U.fromRec(t454));
											t507 = t459;
											target = 129;
											continue;
										}
									// Same as case 99, applied to the contents.
									case 117:
										{
											t438 = ccall_WxW(Clos.fromValue(lvl1.getField(17, "leadingCoefficient")),
													t31);
											MultiRecord prim = ccall_WWxW(Clos.fromValue(lvl1.getField(16, "primitive")),
													t29);
											t443 = Word.U.fromValue(prim.getField(0, ""));
											t444 = Word.U.fromValue(prim.getField(1, ""));
											MultiRecord gq = ccall_WWWxWW(Clos.fromValue(lvl1.getField(44, "gcdquo")),
													t443, t438);
											t445 = Word.U.fromValue(gq.getField(0, ""));
											t446 = Word.U.fromValue(gq.getField(1, ""));
											t447 = Word.U.fromValue(gq.getField(2, ""));
											t436 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t446, t444);
											t448 = new Record(FORMAT_16);
											t448.setField(0, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t445));
											t448.setField(1, "", (Value) t436);
											t448.setField(2, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t447));
											t463 = new Record(FORMAT_38);
											t463.setField(0, "val", (Value) Word.U.fromRec(t448));
											t507 = t463;
											target = 129;
											continue;
										}
									// Same as case 100, applied to the contents.
									case 118:
										{
											t438 = ccall_WxW(Clos.fromValue(lvl1.getField(17, "leadingCoefficient")),
													t31);
											MultiRecord gq = ccall_WWWxWW(Clos.fromValue(lvl1.getField(44, "gcdquo")),
													t439, t438);
											t455 = Word.U.fromValue(gq.getField(0, ""));
											t456 = Word.U.fromValue(gq.getField(1, ""));
											t457 = Word.U.fromValue(gq.getField(2, ""));
											t458 = new Record(FORMAT_16);
											t458.setField(0, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t455));
											t458.setField(1, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t456));
											t458.setField(2, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t457));
											t460 = new Record(FORMAT_38);
											t460.setField(0, "val", (Value) Word.U.fromRec(t458));
											t507 = t460;
											target = 129;
											continue;
										}
									case 122:
										{
											t467 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(8, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58,
													"generator")), t464));
											t469 = Clos.fromValue(gen.getField(0, "done?"));
											t470 = Clos.fromValue(gen.getField(1, "step!"));
											t471 = Clos.fromValue(gen.getField(2, "value"));
											t472 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 119:
										ccall_Xx(t470);
										if (ccall_Wx(t469).toBool()) {
											target = 120;
											continue;
										}
										t468 = (Record) ccall_Wx(t471);
										t473 = Word.U.fromValue(t468.getField(0, ""));
										t474 = Word.U.fromValue(t468.getField(1, ""));
										t467 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t467,
												ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t473, t440, t474));
										target = 119;
										continue;
									// Content result (gcd, t29 quotient, t31 quotient), converted
									// back to the multivariate type.
									case 120:
										t442 = new Record(FORMAT_16);
										t442.setField(0, "", (Value) t467);
										t442.setField(1, "", (Value) t483);
										t442.setField(2, "", (Value) t475);
										t462 = new Record(FORMAT_38);
										t462.setField(0, "val", (Value) Word.U.fromRec(t442));
										t507 = t462;
										target = 129;
										continue;
									case 124:
										{
											t475 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(8, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58,
													"generator")), t465));
											t477 = Clos.fromValue(gen.getField(0, "done?"));
											t478 = Clos.fromValue(gen.getField(1, "step!"));
											t479 = Clos.fromValue(gen.getField(2, "value"));
											t480 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 121:
										ccall_Xx(t478);
										if (ccall_Wx(t477).toBool()) {
											target = 122;
											continue;
										}
										t476 = (Record) ccall_Wx(t479);
										t481 = Word.U.fromValue(t476.getField(0, ""));
										t482 = Word.U.fromValue(t476.getField(1, ""));
										t475 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t475,
												ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t481, t440, t482));
										target = 121;
										continue;
									// Same gcd-and-divide step as case 110, applied to the
									// contents.
									case 128:
										{
											t464 = ccall_WxWW(Clos.fromValue(lvl1.getField(62, "gcd")), t491,
													ccall_WxW(Clos.fromValue(lvl1.getField(50, "copy")), t499));
											t466 = ccall_WxWW(Clos.fromValue(lvl1.getField(61, "quotient!")), t491,
													ccall_WxW(Clos.fromValue(lvl1.getField(50, "copy")), t464));
											t465 = ccall_WxWW(Clos.fromValue(lvl1.getField(61, "quotient!")), t499,
													ccall_WxW(Clos.fromValue(lvl1.getField(50, "copy")), t464));
											t483 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(8, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58,
													"generator")), t466));
											t485 = Clos.fromValue(gen.getField(0, "done?"));
											t486 = Clos.fromValue(gen.getField(1, "step!"));
											t487 = Clos.fromValue(gen.getField(2, "value"));
											t488 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 123:
										ccall_Xx(t486);
										if (ccall_Wx(t485).toBool()) {
											target = 124;
											continue;
										}
										t484 = (Record) ccall_Wx(t487);
										t489 = Word.U.fromValue(t484.getField(0, ""));
										t490 = Word.U.fromValue(t484.getField(1, ""));
										t483 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t483,
												ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t489, t440, t490));
										target = 123;
										continue;
									case 126:
										{
											t499 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(51, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(18,
													"support")), t31));
											t501 = Clos.fromValue(gen.getField(0, "done?"));
											t502 = Clos.fromValue(gen.getField(1, "step!"));
											t503 = Clos.fromValue(gen.getField(2, "value"));
											t504 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 127:
										ccall_Xx(t502);
										if (ccall_Wx(t501).toBool()) {
											target = 128;
											continue;
										}
										t500 = (Record) ccall_Wx(t503);
										t505 = Word.U.fromValue(t500.getField(0, ""));
										t506 = Word.U.fromValue(t500.getField(1, ""));
										t499 = ccall_WxWW(Clos.fromValue(lvl1.getField(53, "add!")), t499,
												ccall_WxWW(Clos.fromValue(lvl1.getField(56, "term")), t505,
												ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t506, t440)));
										target = 127;
										continue;
									// Same construction as case 25, for the first set of
									// evaluation points.
									case 130:
										{
											t550 = null;
											t551 = null;
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(29,
													"variables")), t30));
											t553 = Clos.fromValue(gen.getField(0, "done?"));
											t554 = Clos.fromValue(gen.getField(1, "step!"));
											t555 = Clos.fromValue(gen.getField(2, "value"));
											t556 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 141:
										ccall_Xx(t554);
										if (ccall_Wx(t553).toBool()) {
											target = 142;
											continue;
										}
										t552 = ccall_Wx(t555);
										t549 = (Record) t550;
										t557 = new Record(FORMAT_39);
										t557.setField(0, "elt", (Value) t552);
										t557.setField(1, "next", (Value) null);
										t550 = Word.U.fromRec(t557);
										if (t549 == null) {
											target = 143;
											continue;
										}
										t549.setField(1, "next", (Value) Word.U.fromRec(t557));
										target = 141;
										continue;
									// Same as case 42: one slot per non-main variable in the union
									// list.
									case 147:
										{
											t515 = ccall_WxW(Clos.fromValue(lvl1.getField(76, "new")),
													Word.U.fromSInt(t561 - 1));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(69,
													"generator")), t542));
											t521 = Clos.fromValue(gen.getField(0, "done?"));
											t522 = Clos.fromValue(gen.getField(1, "step!"));
											t523 = Clos.fromValue(gen.getField(2, "value"));
											t524 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 131:
										ccall_Xx(t522);
										if (ccall_Wx(t521).toBool()) {
											target = 132;
											continue;
										}
										t520 = ccall_Wx(t523);
										if (ccall_WxWW(Clos.fromValue(lvl1.getField(65, "~=")), t520, t285).toBool()) {
											target = 133;
											continue;
										}
										target = 131;
										continue;
									// All points start at zero and the round-robin index at 0.
									// break l5 then tests the leading coefficients at these
									// points.
									case 132:
										t512 = 0;
										t511 = Word.U.fromValue(((Record) t515).getField(0, "size")).toSInt() - 1;
										target = 134;
										continue;
									case 133:
										t575 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(35, "0")));
										t525 = new Record(FORMAT_9);
										t525.setField(0, "", (Value) t520);
										t525.setField(1, "", (Value) t575);
										t539 = Word.U.toArray(Word.U.fromValue(((Record) t515).getField(1, "arr")));
										((Word[]) (Word[]) t539)[t512] = Word.U.fromRec(t525);
										t512++;
										target = 131;
										continue;
									case 134:
										break l5;
									case 135:
										break l4;
									// Same round-robin bump as case 32, this time modulo the first
									// prime t359.
									case 137:
										t538 = t512 <= t511;
										if (t538) {
											target = 138;
											continue;
										}
										t512 = 0;
									case 138:
										t537 = Word.U.toArray(Word.U.fromValue(((Record) t515).getField(1, "arr")));
										t533 = (Record) ((Word[]) (Word[]) t537)[t512];
										t534 = Word.U.fromValue(t533.getField(0, ""));
										t535 = Word.U.fromValue(t533.getField(1, ""));
										t576 = ccall_WxWW(Clos.fromValue(lvl1.getField(46, "mod")),
												ccall_WxWW(Clos.fromValue(lvl1.getField(36, "+")), t535,
												ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(39, "1")))), t359);
										t536 = new Record(FORMAT_9);
										t536.setField(0, "", (Value) t534);
										t536.setField(1, "", (Value) t576);
										t540 = Word.U.toArray(Word.U.fromValue(((Record) t515).getField(1, "arr")));
										((Word[]) (Word[]) t540)[t512] = Word.U.fromRec(t536);
										t512++;
										target = 134;
										continue;
									case 142:
										{
											t542 = t551;
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(29,
													"variables")), t32));
											t544 = Clos.fromValue(gen.getField(0, "done?"));
											t545 = Clos.fromValue(gen.getField(1, "step!"));
											t546 = Clos.fromValue(gen.getField(2, "value"));
											t547 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 139:
										ccall_Xx(t545);
										if (ccall_Wx(t544).toBool()) {
											target = 140;
											continue;
										}
										t543 = ccall_Wx(t546);
										if (ccall_WxWW(Clos.fromValue(lvl1.getField(68, "member?")), t543, t542)
												.toBool()) {
											target = 139;
											continue;
										}
										t548 = new Record(FORMAT_39);
										t548.setField(0, "elt", (Value) t543);
										t548.setField(1, "next", (Value) t542);
										t542 = Word.U.fromRec(t548);
										target = 139;
										continue;
									case 140:
										t563 = (Record) t542;
										t561 = 0;
									case 146:
										t562 = t563 == null;
										if (t562) {
											target = 147;
											continue;
										}
										t563 = (Record) Word.U.fromValue(t563.getField(1, "next"));
										t561++;
										target = 146;
										continue;
									case 143:
										t551 = Word.U.fromRec(t557);
										target = 141;
										continue;
									case 144:
										t559 = -t560;
										target = 145;
										continue;
									case 145:
										break l6;
									case 148:
										if (ccall_WxW(Clos.fromValue(lvl1.getField(28, "univariate?")), p1_bb).toBool()) {
											target = 95;
											continue;
										}
										target = 96;
										continue;
									// Swap: the second operand's main variable becomes t285, and
									// t288 is set so the cofactors are exchanged back at every
									// return.
									case 150:
										t285 = t280;
										t286 = t284;
										t287 = t283;
										t288 = true;
										target = 75;
										continue;
									case 151:
										if (ccall_WxW(Clos.fromValue(lvl1.getField(28, "univariate?")), t31).toBool()) {
											target = 113;
											continue;
										}
										target = 114;
										continue;
									// When the gcd's leading coefficient is not one, the third
									// value from unitNormal multiplies the gcd and both cofactors.
									case 153:
										{
											t309 = ccall_WxW(Clos.fromValue(lvl1.getField(17, "leadingCoefficient")),
													t24_g);
											if (ccall_WxW(Clos.fromValue(lvl1.getField(40, "one?")), t309).toBool()) {
												target = 80;
												continue;
											}
											MultiRecord unit = ccall_WWWxW(Clos.fromValue(lvl1.getField(42,
													"unitNormal")), t309);
											t310 = Word.U.fromValue(unit.getField(0, ""));
											t311 = Word.U.fromValue(unit.getField(1, ""));
											t312 = Word.U.fromValue(unit.getField(2, ""));
											t313 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t312, t24_g);
											t314 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t312, t20_r2);
											t315 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t312, t19_r3);
											t316 = t313;
											t317 = t314;
											t318 = t315;
											target = 81;
											continue;
										}
									case 155:
										{
											t329 = ccall_WxW(Clos.fromValue(lvl1.getField(17, "leadingCoefficient")),
													t55);
											if (ccall_WxW(Clos.fromValue(lvl1.getField(40, "one?")), t329).toBool()) {
												target = 84;
												continue;
											}
											MultiRecord unit = ccall_WWWxW(Clos.fromValue(lvl1.getField(42,
													"unitNormal")), t329);
											t330 = Word.U.fromValue(unit.getField(0, ""));
											t331 = Word.U.fromValue(unit.getField(1, ""));
											t332 = Word.U.fromValue(unit.getField(2, ""));
											t333 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t332, t55);
											t334 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t332, t56);
											t335 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t332, t57);
											t336 = t333;
											t337 = t334;
											t338 = t335;
											target = 85;
											continue;
										}
									// bb's primitive part failed to divide, so the gcd degree is
									// below the old estimate. Lower d by one and draw another
									// image.
									case 156:
										t12_d = foamj.Math.prev(t12_d);
										target = 6;
										continue;
									case 157:
										{
											t319 = ccall_WxW(Clos.fromValue(lvl1.getField(17, "leadingCoefficient")),
													t20_r2);
											if (ccall_WxW(Clos.fromValue(lvl1.getField(40, "one?")), t319).toBool()) {
												target = 82;
												continue;
											}
											MultiRecord unit = ccall_WWWxW(Clos.fromValue(lvl1.getField(42,
													"unitNormal")), t319);
											t320 = Word.U.fromValue(unit.getField(0, ""));
											t321 = Word.U.fromValue(unit.getField(1, ""));
											t322 = Word.U.fromValue(unit.getField(2, ""));
											t323 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t322, t20_r2);
											t324 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t322, t21_r1);
											t325 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t322,
													t22_contb);
											t326 = t323;
											t327 = t324;
											t328 = t325;
											target = 83;
											continue;
										}
									case 158:
										{
											t349 = ccall_WxW(Clos.fromValue(lvl1.getField(17, "leadingCoefficient")),
													t24_g);
											if (ccall_WxW(Clos.fromValue(lvl1.getField(40, "one?")), t349).toBool()) {
												target = 88;
												continue;
											}
											MultiRecord unit = ccall_WWWxW(Clos.fromValue(lvl1.getField(42,
													"unitNormal")), t349);
											t350 = Word.U.fromValue(unit.getField(0, ""));
											t351 = Word.U.fromValue(unit.getField(1, ""));
											t352 = Word.U.fromValue(unit.getField(2, ""));
											t353 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t352, t24_g);
											ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t352, t21_r1);
											t354 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t352, t20_r2);
											t355 = t353;
											t356 = t354;
											target = 89;
											continue;
										}
									case 159:
										{
											t339 = ccall_WxW(Clos.fromValue(lvl1.getField(17, "leadingCoefficient")),
													t24_g);
											if (ccall_WxW(Clos.fromValue(lvl1.getField(40, "one?")), t339).toBool()) {
												target = 86;
												continue;
											}
											MultiRecord unit = ccall_WWWxW(Clos.fromValue(lvl1.getField(42,
													"unitNormal")), t339);
											t340 = Word.U.fromValue(unit.getField(0, ""));
											t341 = Word.U.fromValue(unit.getField(1, ""));
											t342 = Word.U.fromValue(unit.getField(2, ""));
											t343 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t342, t24_g);
											t344 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t342, t21_r1);
											t345 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t342, t20_r2);
											t346 = t343;
											t347 = t344;
											t348 = t345;
											target = 87;
											continue;
										}
									default:
										continue;
								}
								// Runs only after the content gcd is known. When t566 tests
								// empty?, case 130 builds fresh points. Otherwise a copy gets one
								// random entry bumped.
								t566 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
										Word.U.fromValue(lvl1.getField(75, "empty")));
								t514 = ccall_WxWW(Clos.fromValue(lvl1.getField(32, "leadingCoefficient")), t30, t285);
								t513 = ccall_WxWW(Clos.fromValue(lvl1.getField(32, "leadingCoefficient")), t32, t285);
								t512 = 0;
								t511 = Word.U.fromValue(((Record) t566).getField(0, "size")).toSInt() - 1;
								if (ccall_WxW(Clos.fromValue(lvl1.getField(72, "empty?")), t566).toBool()) {
									target = 130;
									continue;
								}
								// Perturb a copy of the points so the original array is left as it
								// was.
								t515 = ccall_WxW(Clos.fromValue(lvl1.getField(71, "copy")), t566);
								// Draw a random index into the evaluation points.
								Clos.fromValue(lvl4.getField(11, "random")).getEnv().ensure();
								t564 = Clos.fromValue(lvl4.getField(11, "random")).getEnv();
								Clos.fromValue(t564.nthParent(2).level().getField(2, "randomInteger")).getEnv().ensure();
								t565 = Clos.fromValue(t564.nthParent(2).level().getField(2, "randomInteger")).getEnv();
								t560 = ccall_WxW(Clos.fromValue(t565.level().getField(0, "apply")),
										Word.U.fromValue(t565.level().getField(9, "rand0"))).toSInt();
								// A negative draw is negated in case 144 before the modulo.
								if (t560 < 0) {
									target = 144;
									continue;
								}
								t559 = t560;
							}
							// Index in 0..size-1. Example: a draw of 17 with 5 points gives index
							// 2, whose value becomes (v + 1) mod t359.
							t510 = t559 % (t511 + 1);
							t541 = Word.U.toArray(Word.U.fromValue(((Record) t515).getField(1, "arr")));
							t516 = (Record) ((Word[]) (Word[]) t541)[t510];
							t517 = Word.U.fromValue(t516.getField(0, ""));
							t518 = Word.U.fromValue(t516.getField(1, ""));
							t574 = ccall_WxWW(Clos.fromValue(lvl1.getField(46, "mod")),
									ccall_WxWW(Clos.fromValue(lvl1.getField(36, "+")), t518,
									ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
									Word.U.fromValue(lvl1.getField(39, "1")))), t359);
							t519 = new Record(FORMAT_9);
							t519.setField(0, "", (Value) t517);
							t519.setField(1, "", (Value) t574);
							t558 = Word.U.toArray(Word.U.fromValue(((Record) t515).getField(1, "arr")));
							((Word[]) (Word[]) t558)[t510] = Word.U.fromRec(t519);
						}
						// Starting values are the leading coefficients of both primitive parts in
						// t285. They are evaluated point by point below.
						t509 = t514;
						t508 = t513;
						MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(74, "generator")),
								t515));
						t527 = Clos.fromValue(gen.getField(0, "done?"));
						t528 = Clos.fromValue(gen.getField(1, "step!"));
						t529 = Clos.fromValue(gen.getField(2, "value"));
						t530 = Clos.fromValue(gen.getField(3, "bound"));
					}
					// Body of the leading-coefficient loop; as with every generator, step! comes
					// before done?.
					ccall_Xx(t528);
					if (ccall_Wx(t527).toBool()) {
						target = 136;
						continue;
					}
					t526 = (Record) ccall_Wx(t529);
					t531 = Word.U.fromValue(t526.getField(0, ""));
					t532 = Word.U.fromValue(t526.getField(1, ""));
					t509 = ccall_WxWWW(Clos.fromValue(lvl1.getField(34, "eval")), t509, t531, t532);
					t508 = ccall_WxWWW(Clos.fromValue(lvl1.getField(34, "eval")), t508, t531, t532);
					if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")), t509).toBool()) {
						target = 136;
						continue;
					}
					if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")), t508).toBool()) {
						target = 136;
						continue;
					}
					// Both values are still nonzero, so move to the next point through case 135,
					// which re-enters this body.
					target = 135;
					continue;
				}
				// A ground operand is answered in case 98 or 99. Otherwise t435 is set to failed,
				// and the general path starts at case 149.
				if (ccall_WxW(Clos.fromValue(lvl1.getField(24, "ground?")), p0_aa).toBool()) {
					target = 98;
					continue;
				}
				if (ccall_WxW(Clos.fromValue(lvl1.getField(24, "ground?")), p1_bb).toBool()) {
					target = 99;
					continue;
				}
				t435 = (Record) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
						Word.U.fromValue(lvl1.getField(78, "failed")));
			}
			// Any shortcut result ends the loop; otherwise the general path begins at case 149.
			if (t435 != null) {
				break;
			}
			target = 149;
		}
		// Unpack the shortcut triple into this method's three-value result.
		t25 = (Record) Word.U.fromValue(t435.getField(0, "val"));
		t26 = Word.U.fromValue(t25.getField(0, ""));
		t27 = Word.U.fromValue(t25.getField(1, ""));
		t28 = Word.U.fromValue(t25.getField(2, ""));
		MultiRecord result = new MultiRecord(FORMAT_13);
		result.setField(0, "", (Value) t26);
		result.setField(1, "", (Value) t27);
		result.setField(2, "", (Value) t28);
		return result;
	}
}
