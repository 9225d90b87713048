package com.alnovia.auto.account;

public final class R {

    public static final class dimen {
        public static final int account_fa_px_1304 = 0x7f0701a6;

        public static final int account_fa_px_1305 = 0x7f0701a7;

        public static final int account_fa_px_1306 = 0x7f0701a8;

        public static final int account_fa_px_1307 = 0x7f0701a9;

        public static final int account_fa_px_1308 = 0x7f0701aa;

        public static final int account_fa_px_1309 = 0x7f0701ab;

        public static final int account_fa_px_131 = 0x7f0701ac;

        public static final int account_fa_px_1310 = 0x7f0701ad;

        public static final int account_fa_px_1311 = 0x7f0701ae;

        public static final int account_fa_px_1312 = 0x7f0701af;

        public static final int account_fa_px_1313 = 0x7f0701b0;

        public static final int account_fa_px_1314 = 0x7f0701b1;

        public static final int account_fa_px_1315 = 0x7f0701b2;

        public static final int account_fa_px_1316 = 0x7f0701b3;

        public static final int account_fa_px_1317 = 0x7f0701b4;

        public static final int account_fa_px_1318 = 0x7f0701b5;

        public static final int account_fa_px_1319 = 0x7f0701b6;

        public static final int account_fa_px_132 = 0x7f0701b7;

        public static final int account_fa_px_1320 = 0x7f0701b8;

        public static final int account_fa_px_1321 = 0x7f0701b9;

        public static final int account_fa_px_1322 = 0x7f0701ba;

        public static final int account_fa_px_1323 = 0x7f0701bb;

        public static final int account_fa_px_1324 = 0x7f0701bc;

        public static final int account_fa_px_1325 = 0x7f0701bd;

        public static final int account_fa_px_1326 = 0x7f0701be;

        public static final int account_fa_px_1327 = 0x7f0701bf;

        public static final int account_fa_px_1328 = 0x7f0701c0;

        public static final int account_fa_px_1329 = 0x7f0701c1;

        public static final int account_fa_px_133 = 0x7f0701c2;

        public static final int account_fa_px_1330 = 0x7f0701c3;

        public static final int account_fa_px_1331 = 0x7f0701c4;

        public static final int account_fa_px_1332 = 0x7f0701c5;

        public static final int account_fa_px_1333 = 0x7f0701c6;

        public static final int account_fa_px_1334 = 0x7f0701c7;

        public static final int account_fa_px_1335 = 0x7f0701c8;

        public static final int account_fa_px_1336 = 0x7f0701c9;

        public static final int account_fa_px_1337 = 0x7f0701ca;

        public static final int account_fa_px_1338 = 0x7f0701cb;

        public static final int account_fa_px_1339 = 0x7f0701cc;

        public static final int account_fa_px_134 = 0x7f0701cd;

        public static final int account_fa_px_1340 = 0x7f0701ce;

        public static final int account_fa_px_1341 = 0x7f0701cf;

        public static final int account_fa_px_1342 = 0x7f0701d0;

        public static final int account_fa_px_1343 = 0x7f0701d1;

        public static final int account_fa_px_1344 = 0x7f0701d2;

        public static final int account_fa_px_1345 = 0x7f0701d3;

        public static final int account_fa_px_1346 = 0x7f0701d4;

        public static final int account_fa_px_1347 = 0x7f0701d5;

        public static final int account_fa_px_1348 = 0x7f0701d6;

        public static final int account_fa_px_1349 = 0x7f0701d7;

        public static final int account_fa_px_135 = 0x7f0701d8;

        public static final int account_fa_px_1350 = 0x7f0701d9;

        public static final int account_fa_px_1351 = 0x7f0701da;

        public static final int account_fa_px_1352 = 0x7f0701db;

        public static final int account_fa_px_1353 = 0x7f0701dc;

        public static final int account_fa_px_1354 = 0x7f0701dd;

        public static final int account_fa_px_1355 = 0x7f0701de;

        public static final int account_fa_px_1356 = 0x7f0701df;

        public static final int account_fa_px_1357 = 0x7f0701e0;

        public static final int account_fa_px_1358 = 0x7f0701e1;

        public static final int account_fa_px_1359 = 0x7f0701e2;

        public static final int account_fa_px_136 = 0x7f0701e3;

        public static final int account_fa_px_1360 = 0x7f0701e4;

        public static final int account_fa_px_1361 = 0x7f0701e5;

        public static final int account_fa_px_1362 = 0x7f0701e6;

        public static final int account_fa_px_1363 = 0x7f0701e7;

        public static final int account_fa_px_1364 = 0x7f0701e8;

        public static final int account_fa_px_1365 = 0x7f0701e9;

        public static final int account_fa_px_1366 = 0x7f0701ea;

        public static final int account_fa_px_1367 = 0x7f0701eb;

        public static final int account_fa_px_1368 = 0x7f0701ec;

        public static final int account_fa_px_1369 = 0x7f0701ed;

        public static final int account_fa_px_137 = 0x7f0701ee;

        public static final int account_fa_px_1370 = 0x7f0701ef;

        public static final int account_fa_px_1371 = 0x7f0701f0;

        public static final int account_fa_px_1372 = 0x7f0701f1;

        public static final int account_fa_px_1373 = 0x7f0701f2;

        public static final int account_fa_px_1374 = 0x7f0701f3;

        public static final int account_fa_px_1375 = 0x7f0701f4;

        public static final int account_fa_px_1376 = 0x7f0701f5;

        public static final int account_fa_px_1377 = 0x7f0701f6;

        public static final int account_fa_px_1378 = 0x7f0701f7;

        public static final int account_fa_px_1379 = 0x7f0701f8;

        public static final int account_fa_px_138 = 0x7f0701f9;

        public static final int account_fa_px_1380 = 0x7f0701fa;

        public static final int account_fa_px_1381 = 0x7f0701fb;

        public static final int account_fa_px_1382 = 0x7f0701fc;

        public static final int account_fa_px_1383 = 0x7f0701fd;

        public static final int account_fa_px_1384 = 0x7f0701fe;

        public static final int account_fa_px_1385 = 0x7f0701ff;

        public static final int account_fa_px_1386 = 0x7f070200;

        public static final int account_fa_px_1387 = 0x7f070201;

        public static final int account_fa_px_1388 = 0x7f070202;

        public static final int account_fa_px_1389 = 0x7f070203;

        public static final int account_fa_px_139 = 0x7f070204;

        public static final int account_fa_px_1390 = 0x7f070205;

        public static final int account_fa_px_1391 = 0x7f070206;

        public static final int account_fa_px_1392 = 0x7f070207;

        public static final int account_fa_px_1393 = 0x7f070208;

        public static final int account_fa_px_1394 = 0x7f070209;

        public static final int account_fa_px_1395 = 0x7f07020a;

        public static final int account_fa_px_1396 = 0x7f07020b;

        public static final int account_fa_px_1397 = 0x7f07020c;

        public static final int account_fa_px_1398 = 0x7f07020d;

        public static final int account_fa_px_1399 = 0x7f07020e;

        public static final int account_fa_px_14 = 0x7f07020f;

        public static final int account_fa_px_140 = 0x7f070210;

        public static final int account_fa_px_1400 = 0x7f070211;

        public static final int account_fa_px_1401 = 0x7f070212;

        public static final int account_fa_px_1402 = 0x7f070213;

        public static final int account_fa_px_1403 = 0x7f070214;

        public static final int account_fa_px_1404 = 0x7f070215;

        public static final int account_fa_px_1405 = 0x7f070216;

        public static final int account_fa_px_1406 = 0x7f070217;

        public static final int account_fa_px_1407 = 0x7f070218;

        public static final int account_fa_px_1408 = 0x7f070219;

        public static final int account_fa_px_1409 = 0x7f07021a;

        public static final int account_fa_px_141 = 0x7f07021b;

        public static final int account_fa_px_1410 = 0x7f07021c;

        public static final int account_fa_px_1411 = 0x7f07021d;

        public static final int account_fa_px_1412 = 0x7f07021e;

        public static final int account_fa_px_1413 = 0x7f07021f;

        public static final int account_fa_px_1414 = 0x7f070220;

        public static final int account_fa_px_1415 = 0x7f070221;

        public static final int account_fa_px_1416 = 0x7f070222;

        public static final int account_fa_px_1417 = 0x7f070223;

        public static final int account_fa_px_1418 = 0x7f070224;

        public static final int account_fa_px_1419 = 0x7f070225;

        public static final int account_fa_px_142 = 0x7f070226;

        public static final int account_fa_px_1420 = 0x7f070227;

        public static final int account_fa_px_1421 = 0x7f070228;

        public static final int account_fa_px_1422 = 0x7f070229;

        public static final int account_fa_px_1423 = 0x7f07022a;

        public static final int account_fa_px_1424 = 0x7f07022b;

        public static final int account_fa_px_1425 = 0x7f07022c;

        public static final int account_fa_px_1426 = 0x7f07022d;

        public static final int account_fa_px_1427 = 0x7f07022e;

        public static final int account_fa_px_1428 = 0x7f07022f;

        public static final int account_fa_px_1429 = 0x7f070230;

        public static final int account_fa_px_143 = 0x7f070231;

        public static final int account_fa_px_1430 = 0x7f070232;

        public static final int account_fa_px_1431 = 0x7f070233;

        public static final int account_fa_px_1432 = 0x7f070234;

        public static final int account_fa_px_1433 = 0x7f070235;

        public static final int account_fa_px_1434 = 0x7f070236;

        public static final int account_fa_px_1435 = 0x7f070237;

        public static final int account_fa_px_1436 = 0x7f070238;

        public static final int account_fa_px_1437 = 0x7f070239;

        public static final int account_fa_px_1438 = 0x7f07023a;

        public static final int account_fa_px_1439 = 0x7f07023b;

        public static final int account_fa_px_144 = 0x7f07023c;

        public static final int account_fa_px_1440 = 0x7f07023d;

        public static final int account_fa_px_1441 = 0x7f07023e;

        public static final int account_fa_px_1442 = 0x7f07023f;

        public static final int account_fa_px_1443 = 0x7f070240;

        public static final int account_fa_px_1444 = 0x7f070241;

        public static final int account_fa_px_1445 = 0x7f070242;

        public static final int account_fa_px_1446 = 0x7f070243;

        public static final int account_fa_px_1447 = 0x7f070244;

        public static final int account_fa_px_1448 = 0x7f070245;

        public static final int account_fa_px_1449 = 0x7f070246;

        public static final int account_fa_px_145 = 0x7f070247;

        public static final int account_fa_px_1450 = 0x7f070248;

        public static final int account_fa_px_1451 = 0x7f070249;

        public static final int account_fa_px_1452 = 0x7f07024a;

        public static final int account_fa_px_1453 = 0x7f07024b;

        public static final int account_fa_px_1454 = 0x7f07024c;

        public static final int account_fa_px_1455 = 0x7f07024d;

        public static final int account_fa_px_1456 = 0x7f07024e;

        public static final int account_fa_px_1457 = 0x7f07024f;

        public static final int account_fa_px_1458 = 0x7f070250;

        public static final int account_fa_px_1459 = 0x7f070251;

        public static final int account_fa_px_146 = 0x7f070252;

        public static final int account_fa_px_1460 = 0x7f070253;

        public static final int account_fa_px_1461 = 0x7f070254;

        public static final int account_fa_px_1462 = 0x7f070255;

        public static final int account_fa_px_1463 = 0x7f070256;

        public static final int account_fa_px_1464 = 0x7f070257;

        public static final int account_fa_px_1465 = 0x7f070258;

        public static final int account_fa_px_1466 = 0x7f070259;

        public static final int account_fa_px_1467 = 0x7f07025a;

        public static final int account_fa_px_1468 = 0x7f07025b;

        public static final int account_fa_px_1469 = 0x7f07025c;

        public static final int account_fa_px_147 = 0x7f07025d;

        public static final int account_fa_px_1470 = 0x7f07025e;

        public static final int account_fa_px_1471 = 0x7f07025f;

        public static final int account_fa_px_1472 = 0x7f070260;

        public static final int account_fa_px_1473 = 0x7f070261;

        public static final int account_fa_px_1474 = 0x7f070262;

        public static final int account_fa_px_1475 = 0x7f070263;

        public static final int account_fa_px_1476 = 0x7f070264;

        public static final int account_fa_px_1477 = 0x7f070265;

        public static final int account_fa_px_1478 = 0x7f070266;

        public static final int account_fa_px_1479 = 0x7f070267;

        public static final int account_fa_px_148 = 0x7f070268;

        public static final int account_fa_px_1480 = 0x7f070269;

        public static final int account_fa_px_1481 = 0x7f07026a;

        public static final int account_fa_px_1482 = 0x7f07026b;

        public static final int account_fa_px_1483 = 0x7f07026c;

        public static final int account_fa_px_1484 = 0x7f07026d;

        public static final int account_fa_px_1485 = 0x7f07026e;

        public static final int account_fa_px_1486 = 0x7f07026f;

        public static final int account_fa_px_1487 = 0x7f070270;

        public static final int account_fa_px_1488 = 0x7f070271;

        public static final int account_fa_px_1489 = 0x7f070272;

        public static final int account_fa_px_149 = 0x7f070273;

        public static final int account_fa_px_1490 = 0x7f070274;

        public static final int account_fa_px_1491 = 0x7f070275;

        public static final int account_fa_px_1492 = 0x7f070276;

        public static final int account_fa_px_1493 = 0x7f070277;

        public static final int account_fa_px_1494 = 0x7f070278;

        public static final int account_fa_px_1495 = 0x7f070279;

        public static final int account_fa_px_1496 = 0x7f07027a;

        public static final int account_fa_px_1497 = 0x7f07027b;

        public static final int account_fa_px_1498 = 0x7f07027c;

        public static final int account_fa_px_1499 = 0x7f07027d;

        public static final int account_fa_px_15 = 0x7f07027e;

        public static final int account_fa_px_150 = 0x7f07027f;

        public static final int account_fa_px_1500 = 0x7f070280;

        public static final int account_fa_px_1501 = 0x7f070281;

        public static final int account_fa_px_1502 = 0x7f070282;

        public static final int account_fa_px_1503 = 0x7f070283;

        public static final int account_fa_px_1504 = 0x7f070284;

        public static final int account_fa_px_1505 = 0x7f070285;

        public static final int account_fa_px_1506 = 0x7f070286;

        public static final int account_fa_px_1507 = 0x7f070287;

        public static final int account_fa_px_1508 = 0x7f070288;

        public static final int account_fa_px_1509 = 0x7f070289;

        public static final int account_fa_px_151 = 0x7f07028a;

        public static final int account_fa_px_1510 = 0x7f07028b;

        public static final int account_fa_px_1511 = 0x7f07028c;

        public static final int account_fa_px_1512 = 0x7f07028d;

        public static final int account_fa_px_1513 = 0x7f07028e;

        public static final int account_fa_px_1514 = 0x7f07028f;

        public static final int account_fa_px_1515 = 0x7f070290;

        public static final int account_fa_px_1516 = 0x7f070291;

        public static final int account_fa_px_1517 = 0x7f070292;

        public static final int account_fa_px_1518 = 0x7f070293;

        public static final int account_fa_px_1519 = 0x7f070294;

        public static final int account_fa_px_152 = 0x7f070295;

        public static final int account_fa_px_1520 = 0x7f070296;

        public static final int account_fa_px_1521 = 0x7f070297;

        public static final int account_fa_px_1522 = 0x7f070298;

        public static final int account_fa_px_1523 = 0x7f070299;

        public static final int account_fa_px_1524 = 0x7f07029a;

        public static final int account_fa_px_1525 = 0x7f07029b;

        public static final int account_fa_px_1526 = 0x7f07029c;

        public static final int account_fa_px_1527 = 0x7f07029d;

        public static final int account_fa_px_1528 = 0x7f07029e;

        public static final int account_fa_px_1529 = 0x7f07029f;

        public static final int account_fa_px_153 = 0x7f0702a0;

        public static final int account_fa_px_1530 = 0x7f0702a1;

        public static final int account_fa_px_1531 = 0x7f0702a2;

        public static final int account_fa_px_1532 = 0x7f0702a3;

        public static final int account_fa_px_1533 = 0x7f0702a4;

        public static final int account_fa_px_1534 = 0x7f0702a5;

        public static final int account_fa_px_1535 = 0x7f0702a6;

        public static final int account_fa_px_1536 = 0x7f0702a7;

        public static final int account_fa_px_1537 = 0x7f0702a8;

        public static final int account_fa_px_1538 = 0x7f0702a9;

        public static final int account_fa_px_1539 = 0x7f0702aa;

        public static final int account_fa_px_154 = 0x7f0702ab;

        public static final int account_fa_px_1540 = 0x7f0702ac;

        public static final int account_fa_px_1541 = 0x7f0702ad;

        public static final int account_fa_px_1542 = 0x7f0702ae;

        public static final int account_fa_px_1543 = 0x7f0702af;

        public static final int account_fa_px_1544 = 0x7f0702b0;

        public static final int account_fa_px_1545 = 0x7f0702b1;

        public static final int account_fa_px_1546 = 0x7f0702b2;

        public static final int account_fa_px_1547 = 0x7f0702b3;

        public static final int account_fa_px_1548 = 0x7f0702b4;

        public static final int account_fa_px_1549 = 0x7f0702b5;

        public static final int account_fa_px_155 = 0x7f0702b6;

        public static final int account_fa_px_1550 = 0x7f0702b7;

        public static final int account_fa_px_1551 = 0x7f0702b8;

        public static final int account_fa_px_1552 = 0x7f0702b9;

        public static final int account_fa_px_1553 = 0x7f0702ba;

        public static final int account_fa_px_1554 = 0x7f0702bb;

        public static final int account_fa_px_1555 = 0x7f0702bc;

        public static final int account_fa_px_1556 = 0x7f0702bd;

        public static final int account_fa_px_1557 = 0x7f0702be;

        public static final int account_fa_px_1558 = 0x7f0702bf;

        public static final int account_fa_px_1559 = 0x7f0702c0;

        public static final int account_fa_px_156 = 0x7f0702c1;

        public static final int account_fa_px_1560 = 0x7f0702c2;

        public static final int account_fa_px_1561 = 0x7f0702c3;

        public static final int account_fa_px_1562 = 0x7f0702c4;

        public static final int account_fa_px_1563 = 0x7f0702c5;

        public static final int account_fa_px_1564 = 0x7f0702c6;

        public static final int account_fa_px_1565 = 0x7f0702c7;

        public static final int account_fa_px_1566 = 0x7f0702c8;

        public static final int account_fa_px_1567 = 0x7f0702c9;

        public static final int account_fa_px_1568 = 0x7f0702ca;

        public static final int account_fa_px_1569 = 0x7f0702cb;

        public static final int account_fa_px_157 = 0x7f0702cc;

        public static final int account_fa_px_1570 = 0x7f0702cd;

        public static final int account_fa_px_1571 = 0x7f0702ce;

        public static final int account_fa_px_1572 = 0x7f0702cf;

        public static final int account_fa_px_1573 = 0x7f0702d0;

        public static final int account_fa_px_1574 = 0x7f0702d1;

        public static final int account_fa_px_1575 = 0x7f0702d2;

        public static final int account_fa_px_1576 = 0x7f0702d3;

        public static final int account_fa_px_1577 = 0x7f0702d4;

        public static final int account_fa_px_1578 = 0x7f0702d5;

        public static final int account_fa_px_1579 = 0x7f0702d6;

        public static final int account_fa_px_158 = 0x7f0702d7;

        public static final int account_fa_px_1580 = 0x7f0702d8;

        public static final int account_fa_px_1581 = 0x7f0702d9;

        public static final int account_fa_px_1582 = 0x7f0702da;

        public static final int account_fa_px_1583 = 0x7f0702db;

        public static final int account_fa_px_1584 = 0x7f0702dc;

        public static final int account_fa_px_1585 = 0x7f0702dd;

        public static final int account_fa_px_1586 = 0x7f0702de;

        public static final int account_fa_px_1587 = 0x7f0702df;

        public static final int account_fa_px_1588 = 0x7f0702e0;

        public static final int account_fa_px_1589 = 0x7f0702e1;

        public static final int account_fa_px_159 = 0x7f0702e2;

        public static final int account_fa_px_1590 = 0x7f0702e3;

        public static final int account_fa_px_1591 = 0x7f0702e4;

        public static final int account_fa_px_1592 = 0x7f0702e5;

        public static final int account_fa_px_1593 = 0x7f0702e6;

        public static final int account_fa_px_1594 = 0x7f0702e7;

        public static final int account_fa_px_1595 = 0x7f0702e8;

        public static final int account_fa_px_1596 = 0x7f0702e9;

        public static final int account_fa_px_1597 = 0x7f0702ea;

        public static final int account_fa_px_1598 = 0x7f0702eb;

        public static final int account_fa_px_1599 = 0x7f0702ec;

        public static final int account_fa_px_16 = 0x7f0702ed;

        public static final int account_fa_px_160 = 0x7f0702ee;

        public static final int account_fa_px_1600 = 0x7f0702ef;

        public static final int account_fa_px_1601 = 0x7f0702f0;

        public static final int account_fa_px_1602 = 0x7f0702f1;

        public static final int account_fa_px_1603 = 0x7f0702f2;

        public static final int account_fa_px_1604 = 0x7f0702f3;

        public static final int account_fa_px_1605 = 0x7f0702f4;

        public static final int account_fa_px_1606 = 0x7f0702f5;

        public static final int account_fa_px_1607 = 0x7f0702f6;

        public static final int account_fa_px_1608 = 0x7f0702f7;

        public static final int account_fa_px_1609 = 0x7f0702f8;

        public static final int account_fa_px_161 = 0x7f0702f9;

        public static final int account_fa_px_1610 = 0x7f0702fa;

        public static final int account_fa_px_1611 = 0x7f0702fb;

        public static final int account_fa_px_1612 = 0x7f0702fc;

        public static final int account_fa_px_1613 = 0x7f0702fd;

        public static final int account_fa_px_1614 = 0x7f0702fe;

        public static final int account_fa_px_1615 = 0x7f0702ff;

        public static final int account_fa_px_1616 = 0x7f070300;

        public static final int account_fa_px_1617 = 0x7f070301;

        public static final int account_fa_px_1618 = 0x7f070302;

        public static final int account_fa_px_1619 = 0x7f070303;

        public static final int account_fa_px_162 = 0x7f070304;

        public static final int account_fa_px_1620 = 0x7f070305;

        public static final int account_fa_px_1621 = 0x7f070306;

        public static final int account_fa_px_1622 = 0x7f070307;

        public static final int account_fa_px_1623 = 0x7f070308;

        public static final int account_fa_px_1624 = 0x7f070309;

        public static final int account_fa_px_1625 = 0x7f07030a;

        public static final int account_fa_px_1626 = 0x7f07030b;

        public static final int account_fa_px_1627 = 0x7f07030c;

        public static final int account_fa_px_1628 = 0x7f07030d;

        public static final int account_fa_px_1629 = 0x7f07030e;

        public static final int account_fa_px_163 = 0x7f07030f;

        public static final int account_fa_px_1630 = 0x7f070310;

        public static final int account_fa_px_1631 = 0x7f070311;

        public static final int account_fa_px_1632 = 0x7f070312;

        public static final int account_fa_px_1633 = 0x7f070313;

        public static final int account_fa_px_1634 = 0x7f070314;

        public static final int account_fa_px_1635 = 0x7f070315;

        public static final int account_fa_px_1636 = 0x7f070316;

        public static final int account_fa_px_1637 = 0x7f070317;

        public static final int account_fa_px_1638 = 0x7f070318;

        public static final int account_fa_px_1639 = 0x7f070319;

        public static final int account_fa_px_164 = 0x7f07031a;

        public static final int account_fa_px_1640 = 0x7f07031b;

        public static final int account_fa_px_1641 = 0x7f07031c;

        public static final int account_fa_px_1642 = 0x7f07031d;

        public static final int account_fa_px_1643 = 0x7f07031e;

        public static final int account_fa_px_1644 = 0x7f07031f;

        public static final int account_fa_px_1645 = 0x7f070320;

        public static final int account_fa_px_1646 = 0x7f070321;

        public static final int account_fa_px_1647 = 0x7f070322;

        public static final int account_fa_px_1648 = 0x7f070323;

        public static final int account_fa_px_1649 = 0x7f070324;

        public static final int account_fa_px_165 = 0x7f070325;

        public static final int account_fa_px_1650 = 0x7f070326;

        public static final int account_fa_px_1651 = 0x7f070327;

        public static final int account_fa_px_1652 = 0x7f070328;

        public static final int account_fa_px_1653 = 0x7f070329;

        public static final int account_fa_px_1654 = 0x7f07032a;

        public static final int account_fa_px_1655 = 0x7f07032b;

        public static final int account_fa_px_1656 = 0x7f07032c;

        public static final int account_fa_px_1657 = 0x7f07032d;

        public static final int account_fa_px_1658 = 0x7f07032e;

        public static final int account_fa_px_1659 = 0x7f07032f;

        public static final int account_fa_px_166 = 0x7f070330;

        public static final int account_fa_px_1660 = 0x7f070331;

        public static final int account_fa_px_1661 = 0x7f070332;

        public static final int account_fa_px_1662 = 0x7f070333;

        public static final int account_fa_px_1663 = 0x7f070334;
    }
}
