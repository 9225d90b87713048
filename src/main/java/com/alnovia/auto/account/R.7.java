package com.alnovia.auto.account;

public final class R {
  public static final class dimen {
    public static final int account_y_0 = 2131171680;

    public static final int account_y_1 = 2131171681;

    public static final int account_y_10 = 2131171682;

    public static final int account_y_100 = 2131171683;

    public static final int account_y_1000 = 2131171684;

    public static final int account_y_1001 = 2131171685;

    public static final int account_y_1002 = 2131171686;

    public static final int account_y_1003 = 2131171687;

    public static final int account_y_1004 = 2131171688;

    public static final int account_y_1005 = 2131171689;

    public static final int account_y_1006 = 2131171690;

    public static final int account_y_1007 = 2131171691;

    public static final int account_y_1008 = 2131171692;

    public static final int account_y_1009 = 2131171693;

    public static final int account_y_101 = 2131171694;

    public static final int account_y_1010 = 2131171695;

    public static final int account_y_1011 = 2131171696;

    public static final int account_y_1012 = 2131171697;

    public static final int account_y_1013 = 2131171698;

    public static final int account_y_1014 = 2131171699;

    public static final int account_y_1015 = 2131171700;

    public static final int account_y_1016 = 2131171701;

    public static final int account_y_1017 = 2131171702;

    public static final int account_y_1018 = 2131171703;

    public static final int account_y_1019 = 2131171704;

    public static final int account_y_102 = 2131171705;

    public static final int account_y_1020 = 2131171706;

    public static final int account_y_1021 = 2131171707;

    public static final int account_y_1022 = 2131171708;

    public static final int account_y_1023 = 2131171709;

    public static final int account_y_1024 = 2131171710;

    public static final int account_y_1025 = 2131171711;

    public static final int account_y_1026 = 2131171712;

    public static final int account_y_1027 = 2131171713;

    public static final int account_y_1028 = 2131171714;

    public static final int account_y_1029 = 2131171715;

    public static final int account_y_103 = 2131171716;

    public static final int account_y_1030 = 2131171717;

    public static final int account_y_1031 = 2131171718;

    public static final int account_y_1032 = 2131171719;

    public static final int account_y_1033 = 2131171720;

    public static final int account_y_1034 = 2131171721;

    public static final int account_y_1035 = 2131171722;

    public static final int account_y_1036 = 2131171723;

    public static final int account_y_1037 = 2131171724;

    public static final int account_y_1038 = 2131171725;

    public static final int account_y_1039 = 2131171726;

    public static final int account_y_104 = 2131171727;

    public static final int account_y_1040 = 2131171728;

    public static final int account_y_1041 = 2131171729;

    public static final int account_y_1042 = 2131171730;

    public static final int account_y_1043 = 2131171731;

    public static final int account_y_1044 = 2131171732;

    public static final int account_y_1045 = 2131171733;

    public static final int account_y_1046 = 2131171734;

    public static final int account_y_1047 = 2131171735;

    public static final int account_y_1048 = 2131171736;

    public static final int account_y_1049 = 2131171737;

    public static final int account_y_105 = 2131171738;

    public static final int account_y_1050 = 2131171739;

    public static final int account_y_1051 = 2131171740;

    public static final int account_y_1052 = 2131171741;

    public static final int account_y_1053 = 2131171742;

    public static final int account_y_1054 = 2131171743;

    public static final int account_y_1055 = 2131171744;

    public static final int account_y_1056 = 2131171745;

    public static final int account_y_1057 = 2131171746;

    public static final int account_y_1058 = 2131171747;

    public static final int account_y_1059 = 2131171748;

    public static final int account_y_106 = 2131171749;

    public static final int account_y_1060 = 2131171750;

    public static final int account_y_1061 = 2131171751;

    public static final int account_y_1062 = 2131171752;

    public static final int account_y_1063 = 2131171753;

    public static final int account_y_1064 = 2131171754;

    public static final int account_y_1065 = 2131171755;

    public static final int account_y_1066 = 2131171756;

    public static final int account_y_1067 = 2131171757;

    public static final int account_y_1068 = 2131171758;

    public static final int account_y_1069 = 2131171759;

    public static final int account_y_107 = 2131171760;

    public static final int account_y_1070 = 2131171761;

    public static final int account_y_1071 = 2131171762;

    public static final int account_y_1072 = 2131171763;

    public static final int account_y_1073 = 2131171764;

    public static final int account_y_1074 = 2131171765;

    public static final int account_y_1075 = 2131171766;

    public static final int account_y_1076 = 2131171767;

    public static final int account_y_1077 = 2131171768;

    public static final int account_y_1078 = 2131171769;

    public static final int account_y_1079 = 2131171770;

    public static final int account_y_108 = 2131171771;

    public static final int account_y_1080 = 2131171772;

    public static final int account_y_1081 = 2131171773;

    public static final int account_y_1082 = 2131171774;

    public static final int account_y_1083 = 2131171775;

    public static final int account_y_1084 = 2131171776;

    public static final int account_y_1085 = 2131171777;

    public static final int account_y_1086 = 2131171778;

    public static final int account_y_1087 = 2131171779;

    public static final int account_y_1088 = 2131171780;

    public static final int account_y_1089 = 2131171781;

    public static final int account_y_109 = 2131171782;

    public static final int account_y_1090 = 2131171783;

    public static final int account_y_1091 = 2131171784;

    public static final int account_y_1092 = 2131171785;

    public static final int account_y_1093 = 2131171786;

    public static final int account_y_1094 = 2131171787;

    public static final int account_y_1095 = 2131171788;

    public static final int account_y_1096 = 2131171789;

    public static final int account_y_1097 = 2131171790;

    public static final int account_y_1098 = 2131171791;

    public static final int account_y_1099 = 2131171792;

    public static final int account_y_11 = 2131171793;

    public static final int account_y_110 = 2131171794;

    public static final int account_y_1100 = 2131171795;

    public static final int account_y_1101 = 2131171796;

    public static final int account_y_1102 = 2131171797;

    public static final int account_y_1103 = 2131171798;

    public static final int account_y_1104 = 2131171799;

    public static final int account_y_1105 = 2131171800;

    public static final int account_y_1106 = 2131171801;

    public static final int account_y_1107 = 2131171802;

    public static final int account_y_1108 = 2131171803;

    public static final int account_y_1109 = 2131171804;

    public static final int account_y_111 = 2131171805;

    public static final int account_y_1110 = 2131171806;

    public static final int account_y_1111 = 2131171807;

    public static final int account_y_1112 = 2131171808;

    public static final int account_y_1113 = 2131171809;

    public static final int account_y_1114 = 2131171810;

    public static final int account_y_1115 = 2131171811;

    public static final int account_y_1116 = 2131171812;

    public static final int account_y_1117 = 2131171813;

    public static final int account_y_1118 = 2131171814;

    public static final int account_y_1119 = 2131171815;

    public static final int account_y_112 = 2131171816;

    public static final int account_y_1120 = 2131171817;

    public static final int account_y_1121 = 2131171818;

    public static final int account_y_1122 = 2131171819;

    public static final int account_y_1123 = 2131171820;

    public static final int account_y_1124 = 2131171821;

    public static final int account_y_1125 = 2131171822;

    public static final int account_y_1126 = 2131171823;

    public static final int account_y_1127 = 2131171824;

    public static final int account_y_1128 = 2131171825;

    public static final int account_y_1129 = 2131171826;

    public static final int account_y_113 = 2131171827;

    public static final int account_y_1130 = 2131171828;

    public static final int account_y_1131 = 2131171829;

    public static final int account_y_1132 = 2131171830;

    public static final int account_y_1133 = 2131171831;

    public static final int account_y_1134 = 2131171832;

    public static final int account_y_1135 = 2131171833;

    public static final int account_y_1136 = 2131171834;

    public static final int account_y_1137 = 2131171835;

    public static final int account_y_1138 = 2131171836;

    public static final int account_y_1139 = 2131171837;

    public static final int account_y_114 = 2131171838;

    public static final int account_y_1140 = 2131171839;

    public static final int account_y_1141 = 2131171840;

    public static final int account_y_1142 = 2131171841;

    public static final int account_y_1143 = 2131171842;

    public static final int account_y_1144 = 2131171843;

    public static final int account_y_1145 = 2131171844;

    public static final int account_y_1146 = 2131171845;

    public static final int account_y_1147 = 2131171846;

    public static final int account_y_1148 = 2131171847;

    public static final int account_y_1149 = 2131171848;

    public static final int account_y_115 = 2131171849;

    public static final int account_y_1150 = 2131171850;

    public static final int account_y_1151 = 2131171851;

    public static final int account_y_1152 = 2131171852;

    public static final int account_y_1153 = 2131171853;

    public static final int account_y_1154 = 2131171854;

    public static final int account_y_1155 = 2131171855;

    public static final int account_y_1156 = 2131171856;

    public static final int account_y_1157 = 2131171857;

    public static final int account_y_1158 = 2131171858;

    public static final int account_y_1159 = 2131171859;

    public static final int account_y_116 = 2131171860;

    public static final int account_y_1160 = 2131171861;

    public static final int account_y_1161 = 2131171862;

    public static final int account_y_1162 = 2131171863;

    public static final int account_y_1163 = 2131171864;

    public static final int account_y_1164 = 2131171865;

    public static final int account_y_1165 = 2131171866;

    public static final int account_y_1166 = 2131171867;

    public static final int account_y_1167 = 2131171868;

    public static final int account_y_1168 = 2131171869;

    public static final int account_y_1169 = 2131171870;

    public static final int account_y_117 = 2131171871;

    public static final int account_y_1170 = 2131171872;

    public static final int account_y_1171 = 2131171873;

    public static final int account_y_1172 = 2131171874;

    public static final int account_y_1173 = 2131171875;

    public static final int account_y_1174 = 2131171876;

    public static final int account_y_1175 = 2131171877;

    public static final int account_y_1176 = 2131171878;

    public static final int account_y_1177 = 2131171879;

    public static final int account_y_1178 = 2131171880;

    public static final int account_y_1179 = 2131171881;

    public static final int account_y_118 = 2131171882;

    public static final int account_y_1180 = 2131171883;

    public static final int account_y_1181 = 2131171884;

    public static final int account_y_1182 = 2131171885;

    public static final int account_y_1183 = 2131171886;

    public static final int account_y_1184 = 2131171887;

    public static final int account_y_1185 = 2131171888;

    public static final int account_y_1186 = 2131171889;

    public static final int account_y_1187 = 2131171890;

    public static final int account_y_1188 = 2131171891;

    public static final int account_y_1189 = 2131171892;

    public static final int account_y_119 = 2131171893;

    public static final int account_y_1190 = 2131171894;

    public static final int account_y_1191 = 2131171895;

    public static final int account_y_1192 = 2131171896;

    public static final int account_y_1193 = 2131171897;

    public static final int account_y_1194 = 2131171898;

    public static final int account_y_1195 = 2131171899;

    public static final int account_y_1196 = 2131171900;

    public static final int account_y_1197 = 2131171901;

    public static final int account_y_1198 = 2131171902;

    public static final int account_y_1199 = 2131171903;

    public static final int account_y_12 = 2131171904;

    public static final int account_y_120 = 2131171905;

    public static final int account_y_1200 = 2131171906;

    public static final int account_y_1201 = 2131171907;

    public static final int account_y_1202 = 2131171908;

    public static final int account_y_1203 = 2131171909;

    public static final int account_y_1204 = 2131171910;

    public static final int account_y_1205 = 2131171911;

    public static final int account_y_1206 = 2131171912;

    public static final int account_y_1207 = 2131171913;

    public static final int account_y_1208 = 2131171914;

    public static final int account_y_1209 = 2131171915;

    public static final int account_y_121 = 2131171916;

    public static final int account_y_1210 = 2131171917;

    public static final int account_y_1211 = 2131171918;

    public static final int account_y_1212 = 2131171919;

    public static final int account_y_1213 = 2131171920;

    public static final int account_y_1214 = 2131171921;

    public static final int account_y_1215 = 2131171922;

    public static final int account_y_1216 = 2131171923;

    public static final int account_y_1217 = 2131171924;

    public static final int account_y_1218 = 2131171925;

    public static final int account_y_1219 = 2131171926;

    public static final int account_y_122 = 2131171927;

    public static final int account_y_1220 = 2131171928;

    public static final int account_y_1221 = 2131171929;

    public static final int account_y_1222 = 2131171930;

    public static final int account_y_1223 = 2131171931;

    public static final int account_y_1224 = 2131171932;

    public static final int account_y_1225 = 2131171933;

    public static final int account_y_1226 = 2131171934;

    public static final int account_y_1227 = 2131171935;

    public static final int account_y_1228 = 2131171936;

    public static final int account_y_1229 = 2131171937;

    public static final int account_y_123 = 2131171938;

    public static final int account_y_1230 = 2131171939;

    public static final int account_y_1231 = 2131171940;

    public static final int account_y_1232 = 2131171941;

    public static final int account_y_1233 = 2131171942;

    public static final int account_y_1234 = 2131171943;

    public static final int account_y_1235 = 2131171944;

    public static final int account_y_1236 = 2131171945;

    public static final int account_y_1237 = 2131171946;

    public static final int account_y_1238 = 2131171947;

    public static final int account_y_1239 = 2131171948;

    public static final int account_y_124 = 2131171949;

    public static final int account_y_1240 = 2131171950;

    public static final int account_y_1241 = 2131171951;

    public static final int account_y_1242 = 2131171952;

    public static final int account_y_1243 = 2131171953;

    public static final int account_y_1244 = 2131171954;

    public static final int account_y_1245 = 2131171955;

    public static final int account_y_1246 = 2131171956;

    public static final int account_y_1247 = 2131171957;

    public static final int account_y_1248 = 2131171958;

    public static final int account_y_1249 = 2131171959;

    public static final int account_y_125 = 2131171960;

    public static final int account_y_1250 = 2131171961;

    public static final int account_y_1251 = 2131171962;

    public static final int account_y_1252 = 2131171963;

    public static final int account_y_1253 = 2131171964;

    public static final int account_y_1254 = 2131171965;

    public static final int account_y_1255 = 2131171966;

    public static final int account_y_1256 = 2131171967;

    public static final int account_y_1257 = 2131171968;

    public static final int account_y_1258 = 2131171969;

    public static final int account_y_1259 = 2131171970;

    public static final int account_y_126 = 2131171971;

    public static final int account_y_1260 = 2131171972;

    public static final int account_y_1261 = 2131171973;

    public static final int account_y_1262 = 2131171974;

    public static final int account_y_1263 = 2131171975;

    public static final int account_y_1264 = 2131171976;

    public static final int account_y_1265 = 2131171977;

    public static final int account_y_1266 = 2131171978;

    public static final int account_y_1267 = 2131171979;

    public static final int account_y_1268 = 2131171980;

    public static final int account_y_1269 = 2131171981;

    public static final int account_y_127 = 2131171982;

    public static final int account_y_1270 = 2131171983;

    public static final int account_y_1271 = 2131171984;

    public static final int account_y_1272 = 2131171985;

    public static final int account_y_1273 = 2131171986;

    public static final int account_y_1274 = 2131171987;

    public static final int account_y_1275 = 2131171988;

    public static final int account_y_1276 = 2131171989;

    public static final int account_y_1277 = 2131171990;

    public static final int account_y_1278 = 2131171991;

    public static final int account_y_1279 = 2131171992;

    public static final int account_y_128 = 2131171993;

    public static final int account_y_1280 = 2131171994;

    public static final int account_y_1281 = 2131171995;

    public static final int account_y_1282 = 2131171996;

    public static final int account_y_1283 = 2131171997;

    public static final int account_y_1284 = 2131171998;

    public static final int account_y_1285 = 2131171999;

    public static final int account_y_1286 = 2131172000;

    public static final int account_y_1287 = 2131172001;

    public static final int account_y_1288 = 2131172002;

    public static final int account_y_1289 = 2131172003;

    public static final int account_y_129 = 2131172004;

    public static final int account_y_1290 = 2131172005;

    public static final int account_y_1291 = 2131172006;

    public static final int account_y_1292 = 2131172007;

    public static final int account_y_1293 = 2131172008;

    public static final int account_y_1294 = 2131172009;

    public static final int account_y_1295 = 2131172010;

    public static final int account_y_1296 = 2131172011;

    public static final int account_y_1297 = 2131172012;

    public static final int account_y_1298 = 2131172013;

    public static final int account_y_1299 = 2131172014;

    public static final int account_y_13 = 2131172015;

    public static final int account_y_130 = 2131172016;

    public static final int account_y_1300 = 2131172017;

    public static final int account_y_1301 = 2131172018;

    public static final int account_y_1302 = 2131172019;

    public static final int account_y_1303 = 2131172020;

    public static final int account_y_1304 = 2131172021;

    public static final int account_y_1305 = 2131172022;

    public static final int account_y_1306 = 2131172023;

    public static final int account_y_1307 = 2131172024;

    public static final int account_y_1308 = 2131172025;

    public static final int account_y_1309 = 2131172026;

    public static final int account_y_131 = 2131172027;

    public static final int account_y_1310 = 2131172028;

    public static final int account_y_1311 = 2131172029;

    public static final int account_y_1312 = 2131172030;

    public static final int account_y_1313 = 2131172031;

    public static final int account_y_1314 = 2131172032;

    public static final int account_y_1315 = 2131172033;

    public static final int account_y_1316 = 2131172034;

    public static final int account_y_1317 = 2131172035;

    public static final int account_y_1318 = 2131172036;

    public static final int account_y_1319 = 2131172037;

    public static final int account_y_132 = 2131172038;

    public static final int account_y_1320 = 2131172039;

    public static final int account_y_1321 = 2131172040;

    public static final int account_y_1322 = 2131172041;

    public static final int account_y_1323 = 2131172042;

    public static final int account_y_1324 = 2131172043;

    public static final int account_y_1325 = 2131172044;

    public static final int account_y_1326 = 2131172045;

    public static final int account_y_1327 = 2131172046;

    public static final int account_y_1328 = 2131172047;

    public static final int account_y_1329 = 2131172048;

    public static final int account_y_133 = 2131172049;

    public static final int account_y_1330 = 2131172050;

    public static final int account_y_1331 = 2131172051;

    public static final int account_y_1332 = 2131172052;

    public static final int account_y_1333 = 2131172053;

    public static final int account_y_1334 = 2131172054;

    public static final int account_y_1335 = 2131172055;

    public static final int account_y_1336 = 2131172056;

    public static final int account_y_1337 = 2131172057;

    public static final int account_y_1338 = 2131172058;

    public static final int account_y_1339 = 2131172059;

    public static final int account_y_134 = 2131172060;

    public static final int account_y_1340 = 2131172061;

    public static final int account_y_1341 = 2131172062;

    public static final int account_y_1342 = 2131172063;

    public static final int account_y_1343 = 2131172064;

    public static final int account_y_1344 = 2131172065;

    public static final int account_y_1345 = 2131172066;

    public static final int account_y_1346 = 2131172067;

    public static final int account_y_1347 = 2131172068;

    public static final int account_y_1348 = 2131172069;

    public static final int account_y_1349 = 2131172070;

    public static final int account_y_135 = 2131172071;

    public static final int account_y_1350 = 2131172072;

    public static final int account_y_1351 = 2131172073;

    public static final int account_y_1352 = 2131172074;

    public static final int account_y_1353 = 2131172075;

    public static final int account_y_1354 = 2131172076;

    public static final int account_y_1355 = 2131172077;

    public static final int account_y_1356 = 2131172078;

    public static final int account_y_1357 = 2131172079;

    public static final int account_y_1358 = 2131172080;

    public static final int account_y_1359 = 2131172081;

    public static final int account_y_136 = 2131172082;

    public static final int account_y_1360 = 2131172083;

    public static final int account_y_1361 = 2131172084;

    public static final int account_y_1362 = 2131172085;

    public static final int account_y_1363 = 2131172086;

    public static final int account_y_1364 = 2131172087;

    public static final int account_y_1365 = 2131172088;

    public static final int account_y_1366 = 2131172089;

    public static final int account_y_1367 = 2131172090;

    public static final int account_y_1368 = 2131172091;

    public static final int account_y_1369 = 2131172092;

    public static final int account_y_137 = 2131172093;

    public static final int account_y_1370 = 2131172094;

    public static final int account_y_1371 = 2131172095;

    public static final int account_y_1372 = 2131172096;

    public static final int account_y_1373 = 2131172097;

    public static final int account_y_1374 = 2131172098;

    public static final int account_y_1375 = 2131172099;

    public static final int account_x_neg_68 = 2131171645;

    public static final int account_x_neg_69 = 2131171646;

    public static final int account_x_neg_7 = 2131171647;

    public static final int account_x_neg_70 = 2131171648;

    public static final int account_x_neg_71 = 2131171649;

    public static final int account_x_neg_72 = 2131171650;

    public static final int account_x_neg_73 = 2131171651;

    public static final int account_x_neg_74 = 2131171652;

    public static final int account_x_neg_75 = 2131171653;

    public static final int account_x_neg_76 = 2131171654;

    public static final int account_x_neg_77 = 2131171655;

    public static final int account_x_neg_78 = 2131171656;

    public static final int account_x_neg_79 = 2131171657;

    public static final int account_x_neg_8 = 2131171658;

    public static final int account_x_neg_80 = 2131171659;

    public static final int account_x_neg_81 = 2131171660;

    public static final int account_x_neg_82 = 2131171661;

    public static final int account_x_neg_83 = 2131171662;

    public static final int account_x_neg_84 = 2131171663;

    public static final int account_x_neg_85 = 2131171664;

    public static final int account_x_neg_86 = 2131171665;

    public static final int account_x_neg_87 = 2131171666;

    public static final int account_x_neg_88 = 2131171667;

    public static final int account_x_neg_89 = 2131171668;

    public static final int account_x_neg_9 = 2131171669;

    public static final int account_x_neg_90 = 2131171670;

    public static final int account_x_neg_91 = 2131171671;

    public static final int account_x_neg_92 = 2131171672;

    public static final int account_x_neg_93 = 2131171673;

    public static final int account_x_neg_94 = 2131171674;

    public static final int account_x_neg_95 = 2131171675;

    public static final int account_x_neg_96 = 2131171676;

    public static final int account_x_neg_97 = 2131171677;

    public static final int account_x_neg_98 = 2131171678;

    public static final int account_x_neg_99 = 2131171679;
  }
}
